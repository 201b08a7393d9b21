import java.io.File;

import org.greenrobot.greendao.generator.DaoGenerator;
import org.greenrobot.greendao.generator.Entity;
import org.greenrobot.greendao.generator.Schema;

/**
 * Run by the build before compiling: writes the entities and DAOs into the folder given. The
 * project keeps its own DaoMaster and DaoSession, so the generated ones are dropped.
 */
public class DaoSchema {
	
	public static void main(String[] args) throws Exception {
		// Version 1, as DaoMaster.SCHEMA_VERSION
		Schema schema = new Schema(1, "xin.app.zxjy.dao.entity");
		schema.setDefaultJavaPackageDao("xin.app.zxjy.dao.gen");
		addEntity(schema, "SearchInfo", "content");
		addEntity(schema, "VideoInfo", "url");
		addEntity(schema, "UserInfo", "token");
		addEntity(schema, "OrgInfo", "name");
		new File(args[0]).mkdirs();
		new DaoGenerator().generateAll(schema, args[0]);
		new File(args[0], "xin/app/zxjy/dao/gen/DaoMaster.java").delete();
		new File(args[0], "xin/app/zxjy/dao/gen/DaoSession.java").delete();
	}
	
	private static void addEntity(Schema schema, String name, String field) {
		Entity entity = schema.addEntity(name);
		entity.addIdProperty().autoincrement();
		entity.addStringProperty(field);
	}
}
