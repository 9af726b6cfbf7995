/*
 * Holds a list of game entries together with a date. getSelectedGameList walks the entries in
 * order and returns only those whose isSelected is true, in a new list.
 */
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class Coupon implements Serializable{
    private List<GameEntry> gameEntryList;
    private Date date;
    
    public Coupon(List<GameEntry> gameEntryList, Date date){
        // The given list is stored without copying, so the caller and this coupon share it.
        this.gameEntryList = gameEntryList;
        this.date = date;
    }
    
    public List<GameEntry> getGameEntryList(){
        return this.gameEntryList;
    }
    
    /**
     * Returns an empty list when no entry is selected.
     */
    public List<GameEntry> getSelectedGameList(){
        List<GameEntry> selectedGameList = new ArrayList <>();

        ListIterator<GameEntry> it = gameEntryList.listIterator();
        
        while(it.hasNext()){
            GameEntry entry = it.next();
            if(entry.isSelected())
                selectedGameList.add(entry);
        }
        
        return selectedGameList;
    }

    public Date getDate(){
        return this.date;
    }
}
