/*
 * Keeps one SQLite table of text rows, each with an autoincrement _id, a code column and an html
 * column, and offers select, insert, delete and update over it. The helper opens the database when
 * first read or written, and it builds the table when the database is first created.
 */
package cn.alratec.astro;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MyDB extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "astro_db";  
    /**
     * Raising this number makes the helper call onUpgrade, which drops and recreates the table.
     */
    private static final int DATABASE_VERSION = 1;//数据库版本  
    private static final String TABLE_NAME = "astro_table";//表名 
      
    //主键id
    public static final String FIELD_ID = "_id";  
    //字段html
    public static final String FIELD_HTML = "html";
    //字段code
    public static final String FIELD_CODE = "code";    

    public MyDB(Context context) {  
        super(context, DATABASE_NAME, null, DATABASE_VERSION);  
    }  

    @Override  
    public void onCreate(SQLiteDatabase db) {  
        String sql = "CREATE TABLE " + TABLE_NAME  
                   + " (" + FIELD_ID + " INTEGER primary key autoincrement, "   
                   + " " + FIELD_CODE + " text, " 
                   + FIELD_HTML + " text)";  
          
        db.execSQL(sql);  
    }  

    @Override  
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {  
        // An upgrade discards every stored row; onCreate then builds the table again, empty.
        String sql = "DROP TABLE IF EXISTS " + TABLE_NAME;  
        db.execSQL(sql);  
           
        onCreate(db);  
    }  
      
    
    /**  
     * 查询表  
     */     
    public Cursor select() {  
        SQLiteDatabase db = this.getReadableDatabase();  
        // Returns all columns of all rows, with no filter or order; the caller owns the cursor and
        // must close it.
        Cursor cursor = db.query(TABLE_NAME, null, null, null, null, null, null); 
          
        return cursor;  
    }
    
    /**  
     * 增加  
     */     
    public long insert(String html) {  
        SQLiteDatabase db = this.getWritableDatabase();  
        
        ContentValues cv = new ContentValues();

        // Only html is set, so the code column of a new row stays null; insert returns the new row
        // id, or -1 on failure.
        cv.put(FIELD_HTML, html);
          
        long row = db.insert(TABLE_NAME, null, cv);  
        return row;  
    }  
      
    /**  
     * 删除记录  
     */     
    public void delete(int id) {  
        SQLiteDatabase db = this.getWritableDatabase();  
          
        String where = FIELD_ID + " = ?";  
        // The id is bound as an argument rather than spliced into the SQL; an id with no matching
        // row deletes nothing.
        String[] whereValue ={ Integer.toString(id) };  
          
        db.delete(TABLE_NAME, where, whereValue);   
    }  
    
    /**  
     * 修改  
     */     
    public void update(int id, String html) {  
        SQLiteDatabase db = this.getWritableDatabase();  
          
        String where = FIELD_ID + " = ?";  
        String[] whereValue = { Integer.toString(id) };  
          
        ContentValues cv = new ContentValues();  
        cv.put(FIELD_HTML, html); // 修改内容  
        // Only html changes and code keeps its stored value; an id with no matching row updates
        // nothing.
        db.update(TABLE_NAME, cv, where, whereValue);    
    }  

}
