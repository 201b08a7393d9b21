package xin.app.zxjy.manager;

import xin.app.zxjy.dao.entity.UserInfo;

/**
 * Holds the signed-in user, whose token NetManager sends with every request.
 */
public class UserManager {
	
	private static final UserManager instance = new UserManager();
	
	private UserInfo userInfo;
	
	public static UserManager getInstance() {
		return instance;
	}
	
	public UserInfo getUserInfo() {
		return userInfo;
	}
	
	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}
}
