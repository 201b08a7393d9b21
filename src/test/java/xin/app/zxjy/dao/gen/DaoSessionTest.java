/*
 * Checks the app's greenDAO session against a Robolectric database: each of the four DAOs must
 * round-trip an insert, update, load and delete, loads must return cached objects until the
 * session is cleared, and an upgrade must leave every table empty.
 */
package xin.app.zxjy.dao.gen;

import static org.junit.Assert.*;

import com.google.gson.Gson;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.Consumer;

import xin.app.zxjy.App;
import xin.app.zxjy.dao.entity.OrgInfo;
import xin.app.zxjy.dao.entity.SearchInfo;
import xin.app.zxjy.dao.entity.UserInfo;
import xin.app.zxjy.dao.entity.VideoInfo;

@RunWith(RobolectricTestRunner.class)
public class DaoSessionTest {
	
	/**
	 * Read when the test object is built, so App.onCreate must already have run under the runner,
	 * or this is null.
	 */
	private final DaoSession session = App.getDaoSession();
	
	@Test
	public void eachDaoKeepsRecords() {
		keeps(session.getSearchInfoDao(), new SearchInfo(null, "java"), r -> r.setContent("kotlin"));
		keeps(session.getVideoInfoDao(), new VideoInfo(null, "a.mp4"), r -> r.setUrl("b.mp4"));
		keeps(session.getUserInfoDao(), new UserInfo(null, "t1"), r -> r.setToken("t2"));
		keeps(session.getOrgInfoDao(), new OrgInfo(null, "org"), r -> r.setName("school"));
	}
	
	private <E> void keeps(AbstractDao<E, Long> dao, E record, Consumer<E> change) {
		long id = dao.insert(record);
		change.accept(record);
		dao.update(record);
		// Clearing drops the cached object, so the load below reads the row back rather than
		// returning this same instance. For example, a SearchInfo saved as java and updated to
		// kotlin must come back as kotlin with the same id.
		session.clear();
		assertEquals(new Gson().toJson(record), new Gson().toJson(dao.load(id)));
		dao.deleteByKey(id);
		assertNull(dao.load(id));
	}
	
	@Test
	public void sessionCachesUntilClear() {
		UserInfoDao dao = session.getUserInfoDao();
		long id = dao.insert(new UserInfo(null, "a"));
		assertSame(dao.load(id), dao.load(id));
		// Raw SQL goes around the DAO, so the cached entity still says a until clear forces a
		// reload.
		session.getDatabase().execSQL("UPDATE USER_INFO SET TOKEN = ? WHERE _id = ?", new Object[]{"b", id});
		assertEquals("a", dao.load(id).getToken());
		session.clear();
		assertEquals("b", dao.load(id).getToken());
		// A session with no identity scope builds a fresh object on each load.
		UserInfoDao uncached = new DaoMaster(session.getDatabase()).newSession(IdentityScopeType.None).getUserInfoDao();
		assertNotSame(uncached.load(id), uncached.load(id));
	}
	
	@Test
	public void upgradeMakesTablesAnewEmpty() {
		session.getSearchInfoDao().insert(new SearchInfo(null, "java"));
		session.getOrgInfoDao().insert(new OrgInfo(null, "org"));
		Database db = session.getDatabase();
		// The count check below requires that an upgrade from 1 to 2 discards the rows inserted
		// above and leaves every table empty.
		new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), "zxjy.db").onUpgrade(db, 1, 2);
		session.clear();
		for (AbstractDao<?, ?> dao : session.getAllDaos()) assertEquals(0, dao.count());
		// Creating with the if-not-exists flag over existing tables must run without error. So
		// must dropping first without and then with the if-exists flag, even though the second
		// drop finds no tables.
		DaoMaster.createAllTables(db, true);
		DaoMaster.dropAllTables(db, false);
		DaoMaster.dropAllTables(db, true);
	}
}
