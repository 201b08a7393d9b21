/*
 * Defines the greenDAO schema layer for four entity tables: SearchInfo, VideoInfo, UserInfo and
 * OrgInfo. The static helpers create or drop those tables in one fixed order. The constructor
 * registers each DAO class so the base master keeps a config per DAO, and newSession passes those
 * configs to a DaoSession. OpenHelper creates the tables when the database file is first made.
 * DevOpenHelper also meets any version change by dropping and recreating every table, which loses
 * the stored rows. The usual flow is to open a helper, take a writable Database, wrap it in a
 * DaoMaster, then create sessions.
 */
package xin.app.zxjy.dao.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */

public class DaoMaster extends AbstractDaoMaster {
	
	/**
	 * Passed to both the base master and the open helpers; raising it sends an existing database
	 * file through onUpgrade, which under DevOpenHelper empties all four tables.
	 */
	public static final int SCHEMA_VERSION = 1;
	
	/**
	 * Creates underlying database table using DAOs.
	 */
	public static void createAllTables(Database db, boolean ifNotExists) {
		// With ifNotExists true this can run against a database that already has the tables;
		// onCreate passes false because the file is new.
		SearchInfoDao.createTable(db, ifNotExists);
		VideoInfoDao.createTable(db, ifNotExists);
		UserInfoDao.createTable(db, ifNotExists);
		OrgInfoDao.createTable(db, ifNotExists);
	}
	
	/**
	 * Drops underlying database table using DAOs.
	 */
	public static void dropAllTables(Database db, boolean ifExists) {
		// With ifExists true, as onUpgrade passes, a missing table is skipped instead of failing
		// the drop.
		SearchInfoDao.dropTable(db, ifExists);
		VideoInfoDao.dropTable(db, ifExists);
		UserInfoDao.dropTable(db, ifExists);
		OrgInfoDao.dropTable(db, ifExists);
	}
	
	/**
	 * WARNING: Drops all table on Upgrade! Use only during development.
	 * Convenience method using a {@link DevOpenHelper}.
	 */
	public static DaoSession newDevSession(Context context, String name) {
		// getWritableDb opens or creates the file, so onCreate or onUpgrade runs before the master
		// is built.
		Database db = new DevOpenHelper(context, name).getWritableDb();
		DaoMaster daoMaster = new DaoMaster(db);
		return daoMaster.newSession();
	}
	
	public DaoMaster(SQLiteDatabase db) {
		// Wraps the raw Android database in greenDAO's Database interface so both constructors
		// share one path.
		this(new StandardDatabase(db));
	}
	
	public DaoMaster(Database db) {
		super(db, SCHEMA_VERSION);
		// Each registration builds the DaoConfig that DaoSession later looks up by DAO class, so
		// all four must be registered here.
		registerDaoClass(SearchInfoDao.class);
		registerDaoClass(VideoInfoDao.class);
		registerDaoClass(UserInfoDao.class);
		registerDaoClass(OrgInfoDao.class);
	}
	
	public DaoSession newSession() {
		// Session scope caches one entity instance per key for as long as the session lives.
		return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
	}
	
	public DaoSession newSession(IdentityScopeType type) {
		// Lets the caller choose the identity scope, for example None to turn off entity caching.
		return new DaoSession(db, type, daoConfigMap);
	}
	
	/**
	 * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}
	 */
	public static abstract class OpenHelper extends DatabaseOpenHelper {
		public OpenHelper(Context context, String name) {
			super(context, name, SCHEMA_VERSION);
		}
		
		public OpenHelper(Context context, String name,
		                  SQLiteDatabase.CursorFactory factory) {
			super(context, name, factory, SCHEMA_VERSION);
		}
		
		@Override
		public void onCreate(Database db) {
			Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
			createAllTables(db, false);
		}
	}
	
	/**
	 * WARNING: Drops all table on Upgrade! Use only during development.
	 */
	public static class DevOpenHelper extends OpenHelper {
		public DevOpenHelper(Context context, String name) {
			super(context, name);
		}
		
		public DevOpenHelper(Context context, String name,
		                     SQLiteDatabase.CursorFactory factory) {
			super(context, name, factory);
		}
		
		@Override
		public void onUpgrade(Database db, int oldVersion, int newVersion) {
			Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " +
					newVersion + " by dropping all tables");
			dropAllTables(db, true);
			// Reuses onCreate so the freshly dropped schema comes back as empty tables.
			onCreate(db);
		}
	}
	
}
