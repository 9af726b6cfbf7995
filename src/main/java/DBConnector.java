/*
 * Runs SQL queries against a MySQL database given by URL and credentials. Each getResult or
 * getCountQuery call opens its own connection and statement through startQuery, runs the query,
 * then closes both through stopQuery. The con and st fields are overwritten on every call.
 */
import com.sun.rowset.CachedRowSetImpl;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

public class DBConnector{
	private String userName;
	private String password;
	private String databaseURL; // URL of database
	private final String JDBC_Driver = "com.mysql.jdbc.Driver";
	private Connection con;
	private Statement st;
	
	public DBConnector(String databaseURL, String userName, String password){
		this.userName = userName;
		this.password = password;
		this.databaseURL = databaseURL;
	}
	
	public DBConnector(String configName){
		// Only a configName of OPENBET, in any case, fills the fields. Any other name leaves them
		// null, and setProperty then throws NullPointerException in startConnection.
		if(configName.equalsIgnoreCase("OPENBET")){
			this.userName = "DB_USER";
			this.password = "DB_PASSWORD";
			this.databaseURL = System.getProperty("openbet.db.url", "jdbc:mysql://dbserver.example/openbetDB");
		}
	}
	
	public void startConnection() throws SQLException{
		try {
			// The driver class is loaded so DriverManager can find it. The reflection exceptions
			// are rewrapped so callers handle only SQLException.
			Class.forName(JDBC_Driver).newInstance();
			Properties props=new Properties();
			props.setProperty("user", userName);
			props.setProperty("password",password);		
			props.setProperty("useUnicode","true");
			props.setProperty("characterEncoding","UTF-8");
			con = DriverManager.getConnection(databaseURL,props);
		} 
		catch (ClassNotFoundException e) {throw new SQLException(e);
		} 
		catch (IllegalAccessException e) {throw new SQLException(e);
		} 
		catch (InstantiationException e) {throw new SQLException(e);	
		} 
	}
	
	/**
	 * Needs a prior startConnection, since con starts out null.
	 */
	public void stopConnection(){
		try {
			con.close();
		} 
		catch (SQLException e) {e.printStackTrace();}
	}
	
	public void startQuery() throws SQLException{
		this.startConnection();
		st = this.getConnection().createStatement();

	}
	
	public void stopQuery(){
		
		try {
			// The statement is closed before its connection.
			st.close();
			this.stopConnection();
		} catch (SQLException e) {e.printStackTrace();}
		
	}
	
	public CachedRowSetImpl getResult(String query){
		try {
			this.startQuery();
			ResultSet rs=st.executeQuery(query);
			CachedRowSetImpl crs = new CachedRowSetImpl();
			// The rows are copied so they stay readable after stopQuery closes the connection.
			crs.populate(rs);
			this.stopQuery();
			return crs;
		} catch (SQLException e) {e.printStackTrace();}
		return null;
	}
	
	public int getCountQuery(String query){
		
		try {
			this.startQuery();
			ResultSet rs=st.executeQuery(query);
			// Reads the first column of the first row, as from SELECT COUNT(*). Any SQLException,
			// such as one from an empty result, returns -1.
			rs.first ();
			int count=rs.getInt(1);
			this.stopQuery();
			return count;
		} catch (SQLException e) {e.printStackTrace();}
		return -1;
	}
	
	public Connection getConnection(){
		return con;
	}
	
	public Statement getStatement(){
		return st;
	}
	
	public String getJDBC_Driver(){
		return JDBC_Driver;
	}
	
	public String getUserName() {
		return userName;
	}

	public String getPassword() {
		return password;
	}

	public String getDatabaseURL() {
		return databaseURL;
	}

}
