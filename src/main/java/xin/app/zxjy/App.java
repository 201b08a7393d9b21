package xin.app.zxjy;

import android.app.Application;

import xin.app.zxjy.dao.gen.DaoMaster;
import xin.app.zxjy.dao.gen.DaoSession;

/**
 * The app's start: opens its database and keeps one DaoSession for the whole app.
 */
public class App extends Application {
	
	private static DaoSession daoSession;
	
	@Override
	public void onCreate() {
		super.onCreate();
		daoSession = DaoMaster.newDevSession(this, "zxjy.db");
	}
	
	public static DaoSession getDaoSession() {
		return daoSession;
	}
}
