/*
 * A calendar widget that turns the picked day into a coupon page address, keeping that day in a
 * shared date object so the getters report only the most recent setCouponURL call.
 */
import com.toedter.calendar.JCalendar;

import java.net.MalformedURLException;
import java.net.URL;

public class CouponDateChooser extends JCalendar{
	private URL couponURL;
	private Date date = new Date();
	CouponDateChooser(){
		super();
	}
	public void setCouponURL(){
		date.setYear(getYearChooser().getYear()); 
		// The month chooser counts months from zero, so one is added to store a calendar month
		// such as 1 for January.
		date.setMonth(getMonthChooser().getMonth()+1);
		date.setDay(getDayChooser().getDay());
		try {		
			couponURL = 
					new URL(System.getProperty("coupon.url", "http://www.stihima.gr/football/")+date.getYear()+date.getMonth()+date.getDay()+".htm");
		} 
		catch (MalformedURLException e) {
			e.printStackTrace();
		}
		
	}
	public URL getCouponURL(){
		return couponURL;
	}
	public Date getCouponDate(){
		return date;
	}
}
