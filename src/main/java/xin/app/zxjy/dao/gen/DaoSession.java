/*
 * Holds one DAO per entity for a single session. Each DAO's config is cloned from the master's
 * shared map and given its own identity scope of the requested type, so cached entities belong to
 * this session alone. The DAOs are registered by entity class so the base session's generic calls
 * can route to the right one. clear empties every scope.
 */
package xin.app.zxjy.dao.gen;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import xin.app.zxjy.dao.entity.OrgInfo;
import xin.app.zxjy.dao.entity.SearchInfo;
import xin.app.zxjy.dao.entity.UserInfo;
import xin.app.zxjy.dao.entity.VideoInfo;

/**
 * <p>为指定的实体类管理所有可用的DAO对象
 * <p>其中包含更多你可以用来获得 DAOs、访问greenDAO的功能。
 * <p>方法：
 * <p>{@link  SearchInfoDao} ->{@link AbstractDaoSession#registerDao(Class,AbstractDao)}
 * <p>{@link SearchInfo} ->{@link AbstractDaoSession#getDao(Class)}
 */
public class DaoSession extends AbstractDaoSession {
	
	private final DaoConfig searchInfoDaoConfig;
	private final DaoConfig videoInfoDaoConfig;
	private final DaoConfig userInfoDaoConfig;
	private final DaoConfig orgInfoDaoConfig;
	
	private final SearchInfoDao searchInfoDao;
	private final VideoInfoDao videoInfoDao;
	private final UserInfoDao userInfoDao;
	private final OrgInfoDao orgInfoDao;
	
	public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
			                  daoConfigMap) {
		super(db);
		
		// Cloning keeps initIdentityScope from touching the master's shared config; a class
		// missing from the map makes get return null and the clone call throw.
		searchInfoDaoConfig = daoConfigMap.get(SearchInfoDao.class).clone();
		searchInfoDaoConfig.initIdentityScope(type);
		
		videoInfoDaoConfig = daoConfigMap.get(VideoInfoDao.class).clone();
		videoInfoDaoConfig.initIdentityScope(type);
		
		userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
		userInfoDaoConfig.initIdentityScope(type);
		
		orgInfoDaoConfig = daoConfigMap.get(OrgInfoDao.class).clone();
		orgInfoDaoConfig.initIdentityScope(type);
		
		// The DAOs are built only after their configs have a scope, because each takes its scoped
		// config.
		searchInfoDao = new SearchInfoDao(searchInfoDaoConfig, this);
		videoInfoDao = new VideoInfoDao(videoInfoDaoConfig, this);
		userInfoDao = new UserInfoDao(userInfoDaoConfig, this);
		orgInfoDao = new OrgInfoDao(orgInfoDaoConfig, this);
		
		// Keyed by entity class, so generic calls such as insert(entity) find the matching DAO.
		registerDao(SearchInfo.class, searchInfoDao);
		registerDao(VideoInfo.class, videoInfoDao);
		registerDao(UserInfo.class, userInfoDao);
		registerDao(OrgInfo.class, orgInfoDao);
	}
	
	/**
	 * Drops only the cached entity instances, not the rows, so later loads read from the database
	 * again.
	 */
	public void clear() {
		searchInfoDaoConfig.clearIdentityScope();
		videoInfoDaoConfig.clearIdentityScope();
		userInfoDaoConfig.clearIdentityScope();
		orgInfoDaoConfig.clearIdentityScope();
	}
	
	public SearchInfoDao getSearchInfoDao() {
		return searchInfoDao;
	}
	
	public VideoInfoDao getVideoInfoDao() {
		return videoInfoDao;
	}
	
	public UserInfoDao getUserInfoDao() {
		return userInfoDao;
	}
	
	public OrgInfoDao getOrgInfoDao() {
		return orgInfoDao;
	}
	
}
