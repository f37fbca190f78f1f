/*
 * Builds the app's SQLite schema from the column-name and column-type arrays of four tables. On
 * first creation it also seeds a guide list holding three tasks. Both upgrade and downgrade send
 * every table through DatabaseUpgrader with the same table and array pairs that onCreate uses.
 */
package com.lanvarix.superTask.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.lanvarix.superTask.resource.contentProvider.CronItemColumns;
import com.lanvarix.superTask.resource.contentProvider.ImageItemColumns;
import com.lanvarix.superTask.resource.contentProvider.TaskListColumns;
import com.lanvarix.superTask.resource.contentProvider.TaskItemColumns;

public final class DatabaseHelper extends SQLiteOpenHelper {

    private final Context context;

    public DatabaseHelper(Context context, String dbName, int version) {
        super(context, dbName, null, version);
        this.context = context;
    }
    
    @Override
    public final void onCreate(final SQLiteDatabase db) {

        // Table creation and seeding share one transaction, so they are stored together.
        db.beginTransaction();
        
        db.execSQL(createTableSql("task", TaskItemColumns.projection, TaskItemColumns.columnTypes));
        
        db.execSQL(createTableSql("tasklist", TaskListColumns.projection, TaskListColumns.columnTypes));

        db.execSQL(createTableSql("cronItem", CronItemColumns.projection, CronItemColumns.columnTypes));
        
        db.execSQL(createTableSql("imageItem", ImageItemColumns.projection, ImageItemColumns.columnTypes));
       
        // Seed a guide task list holding three tip tasks
		db.execSQL("insert into tasklist(_id,title,color,total_num,created_time,is_finish)values(1,'\u65e9\u65e9\u4efb\u52a1-\u4f7f\u7528\u6307\u5357','Belizehole',3,"
				+ System.currentTimeMillis() + ",0)");

		// Each tip row has ref_id 1, which ties it to the seeded list with _id 1. That list's
		// total_num of 3 matches these three rows.
		db.execSQL("insert into task(title,remark,task_type,created_time,ref_id,task_state)values('\u66f4\u591a\u4f7f\u7528\u6307\u5357','\u70b9\u51fb\u8bbe\u7f6e->\u5e2e\u52a9,\u67e5\u770b\u66f4\u591a\u4f7f\u7528\u5e2e\u52a9,\u8c22\u8c22',0,"
				+ System.currentTimeMillis() + ",1,0)");
		db.execSQL("insert into task(title,remark,task_type,created_time,ref_id,task_state)values('-> \u5411\u53f3\u6ed1\u884c\u5220\u9664\u4efb\u52a1','\u5411\u53f3\u6ed1\u884c\u5220\u9664\u4efb\u52a1(\u4efb\u52a1\u4e0d\u53ef\u6062\u590d)',0,"
				+ System.currentTimeMillis() + ",1,0)");
		db.execSQL("insert into task(title,remark,task_type,created_time,ref_id,task_state)values('<- \u5411\u5de6\u6ed1\u884c\u5b8c\u6210\u4efb\u52a1','\u5411\u5de6\u6ed1\u884c\u5b8c\u6210\u4efb\u52a1/\u53d6\u6d88\u5b8c\u6210\u4efb\u52a1',0,"
				+ System.currentTimeMillis() + ",1,0)");
        
        // This must come before endTransaction. Without it, endTransaction rolls back every table
        // and seed row.
        db.setTransactionSuccessful();
        db.endTransaction();
    }  
    
    @Override
    public final void onDowngrade(SQLiteDatabase db,int oldVersion,int newVersion){
    	// Downgrade takes the same path as upgrade, and neither uses the version numbers.
    	upgradeAllTables(db);
    }
    
    @Override
    public final void onUpgrade(final SQLiteDatabase db, final int oldVersion,
            final int newVersion) {
        
    	upgradeAllTables(db);
    }

	
	/**
	 * Throws if any argument is null, the arrays differ in length or they are empty. For table "t"
	 * with columns {"_id","title"} and types {"INTEGER","TEXT"} it returns "CREATE TABLE IF NOT
	 * EXISTS t (_id INTEGER, title TEXT);".
	 */
	static String createTableSql(String tableName,String[] columns,String[] types){
        if((null==tableName)||(null==columns)||(null==types)||(types.length!=columns.length)||(0==types.length))
            throw new IllegalArgumentException("Invalid parameters for creating table " + tableName); 

		StringBuilder SqlBuilder=new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName).append(" (");

		int i=0;
		for(int n=columns.length;i<n;++i)
		{
			// The comma goes before every pair except the first, so no comma trails the list.
			if(i>0)
			{
				SqlBuilder.append(", ");
			}
			SqlBuilder.append(columns[i]).append(' ').append(types[i]);
		}
			
		SqlBuilder.append(");");
		
		return SqlBuilder.toString();
	}
	
	/**
	 * Table/array pairs must match onCreate: "task" uses TaskItemColumns, "tasklist" uses
	 * TaskListColumns.
	 */
	private static void upgradeAllTables(SQLiteDatabase db) {
		
        // Each table name must match the one used in createTableSql, and its arrays must come from
        // the same columns class.
        DatabaseUpgrader.safeUpgrade(db, "task", TaskItemColumns.projection, TaskItemColumns.columnTypes, true, true, null);
        
        DatabaseUpgrader.safeUpgrade(db, "tasklist", TaskListColumns.projection, TaskListColumns.columnTypes, true, true, null);
        
        DatabaseUpgrader.safeUpgrade(db, "cronItem", CronItemColumns.projection, CronItemColumns.columnTypes, true, true, null);
        
        DatabaseUpgrader.safeUpgrade(db, "imageItem", ImageItemColumns.projection, ImageItemColumns.columnTypes, true, true, null);

	}
}
