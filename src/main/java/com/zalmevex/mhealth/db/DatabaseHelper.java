/*
 * Keeps the app's local SQLite store: it creates seven tables, seeds the services and doctor
 * lists, and offers read and write helpers for doctors, hospitals, services, a stored delay value,
 * activation credentials and user logins. One shared helper comes from getInstance. Each method
 * opens the database itself through getReadableDatabase or getWritableDatabase, so callers need no
 * setup call first. List methods run a query, copy each cursor row into a domain object and close
 * the cursor, while the three Cursor-returning methods leave closing to the caller. A version
 * change makes onUpgrade drop every table and run onCreate again, so stored rows are replaced by
 * the seed data.
 */
package com.zalmevex.mhealth.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.zalmevex.mhealth.domain.ActivationData;
import com.zalmevex.mhealth.domain.Doctor;
import com.zalmevex.mhealth.domain.HospitalItem;
import com.zalmevex.mhealth.domain.ServiceItem;

import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper {

	/**
	 * Singleton slot filled on the first getInstance call; being public, code elsewhere can also
	 * read or replace it.
	 */
	public static DatabaseHelper instanca = null;
	/**
	 * Database handle cached by Login on its first call and reused by later calls from any
	 * instance, since the field is static.
	 */
	private static SQLiteDatabase mDb;
	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade on devices holding an older
	 * version, which wipes and reseeds every table.
	 */
	private static final int DATABASE_VERSION = 38;

	private static final String LOG = "DatabaseHelper";

	// Database Name
	private static final String DATABASE_NAME = "mhealth_airtel_creitive";

	public static String USER_TABLE_NAME = "usertable";
	public static String USER_KEY_ID = "_id";
	public static String USER_KEY_FIRSTNAME = "firstname";
	public static String USER_KEY_LASTNAME = "lastname";
	public static String USER_KEY_PHONENUMBER = "phonenumber";
	public static String USER_KEY_PASSWORD = "password";

	// Table Names
	public static final String TABLE_SERVICES = "services";
	private static final String TABLE_DOCTOR = "doctor";
	private static final String TABLE_HOSPITAL_ITEM = "hospital_item";
	private static final String TABLE_TIMESTAMP = "timestamp";
	private static final String TABLE_ACTIVATION_DATA = "activation_data";
	public static final String GIFT_SERVICE_TABLE_NAME = "giftservicetable";

	// Common column names
	public static final String GIFT__ID = "_id";
	/**
	 * The services and hospital tables both use "_id" as their primary key column, the same name
	 * as GIFT__ID; they stay distinct only because each query names its table.
	 */
	public static final String SERVICE_ID = "_id";
	public static final String HOSPITAL_ID = "_id";
	public static final String GIFT_SERVICE_ID = "serviceid";
	public static final String GIFT_SERVICE_TITLE = "gift_serviceTitle";
	public static final String GIFT_SERVICE_CATEGORY = "gift_serviceCategory";
	public static final String GIFT_SERVICE_SUBSCRIBED = "gift_serviceSubscribed";
	public static final String GIFT_SERVICE_PHONE = "gift_servicePhone";
	public static final String GIFT_SERVICE_ORDER = "gift_serviceOrder";

	/**
	 * The gift table has its own autoincrementing _id and keeps the service id in a separate TEXT
	 * column, with every other column TEXT as well, unlike the INTEGER columns of the services
	 * table.
	 */
	private static final String CREATE_GIFT_SERVICE_TABLE_NAME = "CREATE TABLE "
			+ GIFT_SERVICE_TABLE_NAME + " (" + "_id"
			+ " INTEGER PRIMARY KEY AUTOINCREMENT, " + GIFT_SERVICE_ID + " TEXT,"
			+ GIFT_SERVICE_TITLE + " TEXT, "
			+ GIFT_SERVICE_CATEGORY + " TEXT,"
			+ GIFT_SERVICE_SUBSCRIBED + " TEXT, "
			+ GIFT_SERVICE_PHONE + " TEXT,"
			+ GIFT_SERVICE_ORDER + " TEXT)";

	// SERVICES Table - column names
	public static final String SERVICE_TITLE = "serviceTitle";
	public static final String SERVICE_CATEGORY = "serviceCategory";
	public static final String SERVICE_SUBSCRIBED = "serviceSubscribed";
	public static final String SERVICE_PHONE = "servicePhone";
	public static final String SERVICE_ORDER = "serviceOrder";

	// HOSPITAL_ITEM Table - column names
	public static final String HOSPITAL_STATE = "hospitalState";
	public static final String HOSPITAL_CITY = "hospitalCity";
	public static final String HOSPITAL_NAME = "hospitalName";
	public static final String HOSPITAL_ADDRESS = "hospitalAddress";
	public static final String HOSPITAL_PHONE = "hospitalPhone";
	public static final String HOSPITAL_TYPE = "hospitalType";

	// Table Create Statements
	private static final String CREATE_SERVICES = "CREATE TABLE " + TABLE_SERVICES
			+ " (" + SERVICE_ID + " INTEGER PRIMARY KEY, " + SERVICE_TITLE
			+ " TEXT, " + SERVICE_CATEGORY + " INTEGER, " + SERVICE_SUBSCRIBED
			+ " INTEGER, " + SERVICE_PHONE + " INTEGER, " + SERVICE_ORDER
			+ " INTEGER )";


	// DOCTOR table - column names
	private static final String DOCTOR_ID = "doctorId";
	private static final String DOCTOR_NAME = "doctorName";
	private static final String DOCTOR_IMAGE = "doctorImage";
	private static final String DOCTOR_BIOGRAFY = "doctorBiografy";
	private static final String DOCTOR_CAT = "doctorCat";
	private static final String DOCTOR_RATE_ID = "doctorRateId";

	//ACTIVATION_DATA table - column names
	private static final String AD_ID = "adId";
	private static final String AD_EMAIL = "email";
	private static final String AD_PASSWORD = "password";
	private static final String AD_TOKEN = "token";

	//TSP table - column names
	private static final String TSP_ID = "tspId";
	private static final String TSP_DELAY = "delay";

	/**
	 * Column order here fixes the order of the positional VALUES lists in onCreate: id, name,
	 * image, biography, category, rate id.
	 */
	private static final String CREATE_DOCTOR = "CREATE TABLE " + TABLE_DOCTOR
			+ " ( " + DOCTOR_ID + " INTEGER PRIMARY KEY, " + DOCTOR_NAME
			+ " TEXT, " + DOCTOR_IMAGE + " TEXT, " + DOCTOR_BIOGRAFY + " TEXT, "
			+ DOCTOR_CAT + " INTEGER, " + DOCTOR_RATE_ID + " INTEGER )";

	/**
	 * Hospital rows carry a type column; fetchHospitalStates reads only rows whose type is 1.
	 */
	private static final String CREATE_HOSPITAL = "CREATE TABLE "
			+ TABLE_HOSPITAL_ITEM + " ( " + HOSPITAL_ID + " INTEGER PRIMARY KEY, "
			+ HOSPITAL_STATE + " TEXT, " + HOSPITAL_CITY + " TEXT, "
			+ HOSPITAL_NAME + " TEXT, " + HOSPITAL_ADDRESS + " TEXT, "
			+ HOSPITAL_PHONE + " TEXT, " + HOSPITAL_TYPE + " INTEGER )";


	
	/**
	 * Autoincrement id plus one delay value; fetchTimestampDelay reads only the first row it gets
	 * back.
	 */
	private static final String CREATE_TABLE_TIMESTAMP = "CREATE TABLE "
			+ TABLE_TIMESTAMP + " (" + TSP_ID
			+ " INTEGER PRIMARY KEY AUTOINCREMENT, " + TSP_DELAY + " INTEGER)";
	

	/**
	 * Email is the key the update methods match on, although the table's primary key is the
	 * autoincrement adId.
	 */
	private static final String CREATE_ACTDT_TABLE = "CREATE TABLE "
			+ TABLE_ACTIVATION_DATA + " (" + AD_ID
			+ " INTEGER PRIMARY KEY AUTOINCREMENT, " + AD_EMAIL + " TEXT, "
			+ AD_PASSWORD + " TEXT," + AD_TOKEN + " TEXT)";

	/**
	 * Passing a null factory lets SQLiteOpenHelper use the default cursor factory; the database
	 * file is opened on the first getReadableDatabase or getWritableDatabase call, not here.
	 */
	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * Function to LAZY create a Singletone instance of this class
	 * @param context - simple Context
	 * @return class instance
	 */
	public static DatabaseHelper getInstance(Context context) {
		// Only the context from the first call is kept; later contexts are ignored once the
		// instance exists.
		if (instanca == null) {
			instanca = new DatabaseHelper(context);
		}

		return instanca;
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Every CREATE runs before any INSERT, since the seed rows need their tables to exist.
		String CREATE_TABLE_USER = "CREATE TABLE " + USER_TABLE_NAME + " (" + USER_KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + USER_KEY_FIRSTNAME + " TEXT," + USER_KEY_LASTNAME + " TEXT," + USER_KEY_PHONENUMBER + " TEXT, "+ USER_KEY_PASSWORD + " TEXT)";
		db.execSQL(CREATE_TABLE_USER);
		db.execSQL(CREATE_DOCTOR);
		db.execSQL(CREATE_HOSPITAL);
		db.execSQL(CREATE_SERVICES);
		db.execSQL(CREATE_TABLE_TIMESTAMP);
		db.execSQL(CREATE_ACTDT_TABLE);

		db.execSQL(CREATE_GIFT_SERVICE_TABLE_NAME);

		// Positional values follow CREATE_SERVICES: id, title, category, subscribed, phone, order.
		// For example the row (13, 'Cancer', 1, 0, '', 1) is service 13 in category 1,
		// unsubscribed, with order 1, so both service list queries return it first.
		db.execSQL("INSERT INTO " + TABLE_SERVICES + " VALUES (13, 'Cancer', 1, 0, '', 1)");
		db.execSQL("INSERT INTO " + TABLE_SERVICES + " VALUES (1, 'General Health', 1, 0, '', 2)");
		db.execSQL("INSERT INTO " + TABLE_SERVICES + " VALUES (8, 'Hypertension', 1, 0, '', 3)");
		db.execSQL("INSERT INTO " + TABLE_SERVICES + " VALUES (17, 'Blood Sugar Control', 1, 0, '', 4)");
		db.execSQL("INSERT INTO " + TABLE_SERVICES + " VALUES (6, 'Pregnancy Tips', 1, 0, '', 5)");
		db.execSQL("INSERT INTO " + TABLE_SERVICES + " VALUES (40, 'Eat Right', 1, 0, '', 6)");
		db.execSQL("INSERT INTO " + TABLE_SERVICES + " VALUES (34, 'Freebies', 1, 0, '', 7)");
		db.execSQL("INSERT INTO " + TABLE_SERVICES + " VALUES (56, 'Labor Tips', 4, 0, '', 8)");
		db.execSQL("INSERT INTO " + TABLE_SERVICES + " VALUES (45, 'Ages 18 \u2013 24', 2, 0, '', 9)");
		db.execSQL("INSERT INTO " + TABLE_SERVICES + " VALUES (58, 'Ages 25 \u2013 31', 2, 0, '', 10)");
		db.execSQL("INSERT INTO " + TABLE_SERVICES + " VALUES (59, 'Ages 32 \u2013 38', 2, 0, '', 11)");
		db.execSQL("INSERT INTO " + TABLE_SERVICES + " VALUES (60, 'Ages 39 \u2013 45', 2, 0, '', 12)");
		db.execSQL("INSERT INTO " + TABLE_SERVICES + " VALUES (61, 'Ages 46 and above', 2, 0, '', 13)");
		db.execSQL("INSERT INTO " + TABLE_SERVICES + " VALUES (49, 'Local sources of nutrients', 2, 0, '', 14)");
		db.execSQL("INSERT INTO " + TABLE_SERVICES + " VALUES (51, 'Fertility for Him', 3, 0, '', 15)");
		db.execSQL("INSERT INTO " + TABLE_SERVICES + " VALUES (52, 'Fertility for Her', 3, 0, '', 16)");

		// Doctor seed rows use categories 1 and 4 and rate ids 14 to 21, 34 and 35;
		// fetchDoctorList(4) returns the two rows with ids 18 and 19.
		db.execSQL("INSERT INTO " + TABLE_DOCTOR + " VALUES (1, 'Dr. Ada Example','ada_example' , 'doctors/ada_example.html', 1, 14);");
		db.execSQL("INSERT INTO " + TABLE_DOCTOR + " VALUES (2, 'Dr. Sample Ben','sample_ben' , 'doctors/ben_sample.html', 1, 15);");
		db.execSQL("INSERT INTO " + TABLE_DOCTOR + " VALUES (3, 'Dr.  Demo Carl','' , '', 1, 16);");
		db.execSQL("INSERT INTO " + TABLE_DOCTOR + " VALUES (4, 'Dr. Test Dora','doctors/test_dora.html' , '', 1, 17);");
		db.execSQL("INSERT INTO " + TABLE_DOCTOR + " VALUES (5, 'Dr. Placeholder Fictive Eve','eve' , '', 1, 18);");
		db.execSQL("INSERT INTO " + TABLE_DOCTOR + " VALUES (6, 'Dr. Finn Mock','finn' , 'doctors/mock_finn.html', 1, 19);");
		db.execSQL("INSERT INTO " + TABLE_DOCTOR + " VALUES (7, 'Dr. Gus  Dummy','' , '', 1, 20);");
		db.execSQL("INSERT INTO " + TABLE_DOCTOR + " VALUES (8, 'Dr. Fake Hana','hana' , 'doctors/hana_fake.html', 1, 21);");
		db.execSQL("INSERT INTO " + TABLE_DOCTOR + " VALUES (18, 'Dr. Ivo Trial', 'ivo_trial', 'doctors/ivo_trial.html', 4, 34);");
		db.execSQL("INSERT INTO " + TABLE_DOCTOR + " VALUES (19, 'Dr. Jan Proto', 'jan_proto', 'doctors/jan_proto.html', 4, 35);");


		// Runs last, after all seven tables exist, on the same database handle the helper passed
		// to onCreate.
		Util.loadInsertScript(db);
		
	}

	
	/**
	 * Stored rows are not carried across: users, activation data, subscriptions and the delay are
	 * all lost, and onCreate restores only the seed rows. Each drop uses IF EXISTS so an older
	 * schema missing a table doesn't stop the upgrade.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		// drop older tables
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_DOCTOR);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_HOSPITAL_ITEM);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_SERVICES);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_TIMESTAMP);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_ACTIVATION_DATA);
		db.execSQL("DROP TABLE IF EXISTS " + USER_TABLE_NAME);
		db.execSQL("DROP TABLE IF EXISTS " + GIFT_SERVICE_TABLE_NAME);



		// create new tables
		onCreate(db);
	}

	//DOCTOR Methods
	public ArrayList<Doctor> fetchDoctorList(int category) {

		ArrayList<Doctor> doctorList = new ArrayList<Doctor>();

		// The category int is concatenated into the SQL text rather than bound; an int can only
		// render as a number, so the WHERE clause stays well formed.
		String q = "SELECT * FROM " + TABLE_DOCTOR + " WHERE " + DOCTOR_CAT + " = " + category;
		Log.d(LOG, q);
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = db.rawQuery(q, null);

		// moveToFirst returns false on an empty result, so a category with no doctors yields an
		// empty list, never null. getColumnIndex gives -1 for a name the table lacks, so each
		// constant must match the schema or the getter throws.
		if (c.moveToFirst()) {

			do {

				Doctor d1 = new Doctor();

				// The category column is not copied into Doctor; callers already know it from the
				// argument.
				d1.setId(c.getInt(c.getColumnIndex(DOCTOR_ID)));
				d1.setName(c.getString((c.getColumnIndex(DOCTOR_NAME))));
				d1.setImageId(c.getString((c.getColumnIndex(DOCTOR_IMAGE))));
				d1.setBiography(c.getString(c.getColumnIndex(DOCTOR_BIOGRAFY)));
				d1.setRateDoctorId(c.getInt(c.getColumnIndex(DOCTOR_RATE_ID)));

				doctorList.add(d1);
			} while (c.moveToNext());
		}

		c.close();
		return doctorList;
	}

	//HOSPITAL methods
	public ArrayList<HospitalItem> fetchHospitalItems() {

		ArrayList<HospitalItem> items = new ArrayList<HospitalItem>();

		String q = "SELECT * FROM " + TABLE_HOSPITAL_ITEM;
		Log.d(LOG, q);

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = db.rawQuery(q, null);

		if (c.moveToFirst()) {

			do {

				HospitalItem item = new HospitalItem();

				item.setId(c.getInt(c.getColumnIndex(HOSPITAL_ID)));
				item.setStateName(c.getString(c.getColumnIndex(HOSPITAL_STATE)));
				item.setCityName(c.getString(c.getColumnIndex(HOSPITAL_CITY)));
				item.setName(c.getString(c.getColumnIndex(HOSPITAL_NAME)));
				item.setAddress(c.getString(c.getColumnIndex(HOSPITAL_ADDRESS)));
				item.setPhone(c.getString(c.getColumnIndex(HOSPITAL_PHONE)));
				item.setItemType(c.getInt(c.getColumnIndex(HOSPITAL_TYPE)));

				items.add(item);

			} while (c.moveToNext());
		}

		c.close();

		return items;
	}

	public Cursor getAllStateHospital() {
		// GROUP BY state returns one row per state, and SQLite fills the ungrouped columns from
		// one row of that group, so city, name and the rest come from a single hospital per state.
		// The caller owns the returned cursor and must close it.
		String selectQuery = "SELECT " + HOSPITAL_STATE + ", " + HOSPITAL_ID + ", "
				+ HOSPITAL_CITY + ", "
				+ HOSPITAL_NAME + ", "
				+ HOSPITAL_PHONE + ", "
				+ HOSPITAL_ADDRESS + ", "
				+ HOSPITAL_TYPE + " FROM " + TABLE_HOSPITAL_ITEM + " group by " + HOSPITAL_STATE + " order by " + HOSPITAL_STATE;
		SQLiteDatabase db = this.getWritableDatabase();

		Cursor cursor = db.rawQuery(selectQuery, null);
		return cursor;
	}

	public ArrayList<HospitalItem> fetchHospitalStates() {

		ArrayList<HospitalItem> items = new ArrayList<HospitalItem>();

		// Type 1 rows serve as state entries here; only id, state name and type are copied, so the
		// other fields of each item stay unset.
		String q = "SELECT * FROM " + TABLE_HOSPITAL_ITEM + " WHERE "
				+ HOSPITAL_TYPE + " = 1";
		Log.d(LOG, q);

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = db.rawQuery(q, null);

		if (c.moveToFirst()) {

			do {

				HospitalItem item = new HospitalItem();

				item.setId(c.getInt(c.getColumnIndex(HOSPITAL_ID)));
				item.setStateName(c.getString(c.getColumnIndex(HOSPITAL_STATE)));
				item.setItemType(c.getInt(c.getColumnIndex(HOSPITAL_TYPE)));

				items.add(item);

			} while (c.moveToNext());
		}

		c.close();

		return items;
	}

	public ArrayList<HospitalItem> fetchHospitalsByState(String stateName) {

		ArrayList<HospitalItem> items = new ArrayList<>();

		String q = "SELECT * FROM " + TABLE_HOSPITAL_ITEM + " WHERE "
				+ HOSPITAL_STATE + " = ?;";
		Log.d(LOG, q);

		SQLiteDatabase db = this.getReadableDatabase();
		// String.valueOf turns a null stateName into the text "null", so the bound argument is
		// never null and a null name matches only a state stored as that word.
		Cursor c = db.rawQuery(q, new String[]{String.valueOf(stateName)});

		if (c.moveToFirst()) {

			do {

				HospitalItem item = new HospitalItem();

				item.setId(c.getInt(c.getColumnIndex(HOSPITAL_ID)));
				item.setStateName(c.getString(c.getColumnIndex(HOSPITAL_STATE)));
				item.setCityName(c.getString(c.getColumnIndex(HOSPITAL_CITY)));
				item.setName(c.getString(c.getColumnIndex(HOSPITAL_NAME)));
				item.setAddress(c.getString(c.getColumnIndex(HOSPITAL_ADDRESS)));
				item.setPhone(c.getString(c.getColumnIndex(HOSPITAL_PHONE)));
				item.setItemType(c.getInt(c.getColumnIndex(HOSPITAL_TYPE)));

				items.add(item);

			} while (c.moveToNext());
		}

		c.close();

		return items;
	}

	public ArrayList<HospitalItem> searchHospitals(String searchQuery) {

		ArrayList<HospitalItem> items = new ArrayList<>();

		String q = "SELECT * FROM " + TABLE_HOSPITAL_ITEM + " WHERE "
				+ HOSPITAL_STATE + " LIKE ? OR "
				+ HOSPITAL_CITY + " LIKE ? OR "
				+ HOSPITAL_NAME + " LIKE ? OR "
				+ HOSPITAL_ADDRESS + " LIKE ?;";
		Log.d(LOG, q);
		// Wrapping in % finds the text anywhere in a column; for "abc" the pattern is "%abc%". A %
		// or _ in the query acts as a wildcard too, and SQLite's LIKE ignores ASCII letter case.
		// The same pattern is bound four times, once per placeholder, so a row matches if any of
		// the four columns contains it.
		String pattern = "%" + searchQuery + "%";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = db.rawQuery(q, new String[]{pattern, pattern, pattern, pattern});

		if (c.moveToFirst()) {

			do {

				HospitalItem item = new HospitalItem();

				item.setId(c.getInt(c.getColumnIndex(HOSPITAL_ID)));
				item.setStateName(c.getString(c.getColumnIndex(HOSPITAL_STATE)));
				item.setCityName(c.getString(c.getColumnIndex(HOSPITAL_CITY)));
				item.setName(c.getString(c.getColumnIndex(HOSPITAL_NAME)));
				item.setAddress(c.getString(c.getColumnIndex(HOSPITAL_ADDRESS)));
				item.setPhone(c.getString(c.getColumnIndex(HOSPITAL_PHONE)));
				item.setItemType(c.getInt(c.getColumnIndex(HOSPITAL_TYPE)));

				items.add(item);

			} while (c.moveToNext());
		}

		c.close();
		return items;
	}

	//SERVICE methods
	public Cursor getServiceList() {
		// Returns the raw cursor with _id first, ordered by serviceOrder; the caller must close
		// it.
		String selectQuery = "SELECT " + SERVICE_ID + ", "
				+ SERVICE_TITLE + ", " + SERVICE_CATEGORY + ", "
				+ SERVICE_SUBSCRIBED + ", " + SERVICE_PHONE + ","
				+ SERVICE_ORDER + "  FROM " + TABLE_SERVICES + "  order by " + SERVICE_ORDER;

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		return cursor;
	}

	public ArrayList<ServiceItem> fetchServiceList() {

		ArrayList<ServiceItem> list = new ArrayList<ServiceItem>();
		String q = "SELECT * FROM " + TABLE_SERVICES + " ORDER BY " + SERVICE_ORDER;
		Log.d(LOG, q);

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = db.rawQuery(q, null);

		if (c.moveToFirst()) {

			do {

				ServiceItem si = new ServiceItem();

				si.setServiceId(c.getInt(c.getColumnIndex(SERVICE_ID)));
				si.setServiceTitle(c.getString(c.getColumnIndex(SERVICE_TITLE)));
				si.setCategoryId(c.getInt(c.getColumnIndex(SERVICE_CATEGORY)));
				// Subscribed is stored as 0 or 1; any value other than 1 reads as not subscribed.
				// Service order is used only for sorting and is not copied into the item.
				si.setSubscribed(c.getInt(c.getColumnIndex(SERVICE_SUBSCRIBED)) == 1);
				si.setPhoneNum(c.getString(c.getColumnIndex(SERVICE_PHONE)));

				list.add(si);

			} while (c.moveToNext());
		}

		c.close();
		return list;
	}

	public ArrayList<ServiceItem> fetchServiceListByCategory(int categoryId) {

		ArrayList<ServiceItem> list = new ArrayList<ServiceItem>();
		// Only unsubscribed services (subscribed = 0) of the given category are returned; with the
		// seed data, category 2 gives ids 45, 58, 59, 60, 61 and 49, in order 9 to 14.
		String q = "SELECT * FROM " + TABLE_SERVICES + " WHERE "
				+ SERVICE_CATEGORY + " = " + categoryId + " AND "
				+ SERVICE_SUBSCRIBED + " = 0" + " ORDER BY "
				+ SERVICE_ORDER;
		Log.d(LOG, q);
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = db.rawQuery(q, null);

		if (c.moveToFirst()) {

			do {

				ServiceItem si = new ServiceItem();

				si.setServiceId(c.getInt(c.getColumnIndex(SERVICE_ID)));
				si.setServiceTitle(c.getString(c.getColumnIndex(SERVICE_TITLE)));
				si.setCategoryId(c.getInt(c.getColumnIndex(SERVICE_CATEGORY)));
				si.setSubscribed(c.getInt(c.getColumnIndex(SERVICE_SUBSCRIBED)) == 1);
				si.setPhoneNum(c.getString(c.getColumnIndex(SERVICE_PHONE)));

				list.add(si);

			} while (c.moveToNext());
		}

		c.close();

		return list;
	}

	public void updateServicSubscription(ServiceItem si) {

		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues cv = new ContentValues();

		boolean sub = si.isSubscribed();

		// The boolean is stored as 1 or 0, matching the == 1 test used when reading. Only
		// subscribed and phone change; the row is matched on service id, and an id with no row
		// updates nothing without error.
		cv.put(SERVICE_SUBSCRIBED, sub ? 1 : 0);
		cv.put(SERVICE_PHONE, si.getPhoneNum());

		// updating row
		db.update(TABLE_SERVICES, cv, SERVICE_ID + "= ?",
				new String[]{String.valueOf(si.getServiceId())});
	}

	//TIMESTAMP methods
	
	
	public void insertTimestamp(long delay) {
		// Each call appends a row; calling deleteTimestamp first keeps a single row, so
		// fetchTimestampDelay reads the value just written.
		SQLiteDatabase db = this.getWritableDatabase();
		
		ContentValues cv = new ContentValues();
		cv.put(TSP_DELAY, delay);		
		
		db.insert(TABLE_TIMESTAMP, null, cv);
	}
	
	public void deleteTimestamp() {
		
		SQLiteDatabase db = this.getWritableDatabase();		
		// A null where clause and null args delete every row.
		db.delete(TABLE_TIMESTAMP, null, null);
	}
	
	public long fetchTimestampDelay() {
		
		// Stays 0 when the table is empty, so callers can't tell an empty table from a stored
		// delay of 0.
		long delay = 0;
		
		SQLiteDatabase db = this.getReadableDatabase();
		
		String q = "SELECT * FROM " + TABLE_TIMESTAMP;		
		Log.d(LOG, q);
		Cursor c = db.rawQuery(q, null);
		
		// With several rows, the value comes from whichever row the query returns first.
		if(c != null && c.moveToFirst()) {
			
			delay = c.getLong(c.getColumnIndex(TSP_DELAY));
		}
		c.close();
		
		return delay;		
	}
	
	//ACTIVATION_DATA methods
	public void insertActivationData(ActivationData ad) {
		
		// Adds a row without removing old ones; fetchActivationData reads only the first row
		// returned, so calling deleteActiovationData before inserting keeps a single set.
		SQLiteDatabase db = this.getWritableDatabase();
		
		ContentValues cv = new ContentValues();		
		cv.put(AD_EMAIL, ad.getEmail());
		cv.put(AD_PASSWORD, ad.getPassword());
		cv.put(AD_TOKEN, ad.getToken());
		
		db.insert(TABLE_ACTIVATION_DATA, null, cv);
	}
	
	public void deleteActiovationData() {
		
		SQLiteDatabase db = this.getWritableDatabase();		
		db.delete(TABLE_ACTIVATION_DATA, null, null);
	}
	
	public void updateActivationData(ActivationData ad) {
		
		SQLiteDatabase db = this.getWritableDatabase();		
		
		ContentValues cv = new ContentValues();
		cv.put(AD_TOKEN, ad.getToken());		

		// updating row
		int br = db.update(TABLE_ACTIVATION_DATA, cv, AD_EMAIL + "= ?", new String[] { ad.getEmail() });
		// br is the number of rows whose email matched; 0 means nothing changed.
		Log.d(LOG, "br: " + br);

	}

	public void updateActivationPass(ActivationData ad) {

		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues cv = new ContentValues();
		cv.put(AD_PASSWORD, ad.getPassword());

		// updating row
		int br = db.update(TABLE_ACTIVATION_DATA, cv, AD_EMAIL + "= ?", new String[] { ad.getEmail() });
		// Same email match as updateActivationData, but only the password column is set.
		Log.d(LOG, "br: " + br);

	}

	public ActivationData fetchActivationData() {
		
		// When the table is empty this object is returned with no setter called on it.
		ActivationData ad = new ActivationData();
		SQLiteDatabase db = this.getReadableDatabase();
		
		String q = "SELECT * FROM " + TABLE_ACTIVATION_DATA;
		Log.d(LOG, q);
		Cursor c = db.rawQuery(q, null);
		
		if(c != null && c.moveToFirst()) {
			
			ad.setEmail(c.getString(c.getColumnIndex(AD_EMAIL)));
			ad.setPassword(c.getString(c.getColumnIndex(AD_PASSWORD)));
			ad.setToken(c.getString(c.getColumnIndex(AD_TOKEN)));
		}
		c.close();
		
		return ad;		
	}

	public boolean isActivationDataSaved() {
		
		SQLiteDatabase db = this.getReadableDatabase();
		
		String q = "SELECT * FROM " + TABLE_ACTIVATION_DATA;
		Cursor c = db.rawQuery(q, null);
		
		// Any row at all counts as saved, whatever its fields hold.
		if(c.getCount() > 0) {
			
			c.close();
			return true;
		}
		else
		{
			c.close();
			return false;
		}
	}

	public Cursor getAllUsers() {
		// Newest users come first by descending _id; the caller must close the cursor.
		String selectQuery = "SELECT " + USER_KEY_ID + ", "
				+ USER_KEY_FIRSTNAME + ", " + USER_KEY_LASTNAME + ", "
				+ USER_KEY_PHONENUMBER + ", " + USER_KEY_PASSWORD + " FROM "
				+ USER_TABLE_NAME + " order by " + USER_KEY_ID + " desc";

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		return cursor;
	}	


	/**
	 * Returns the count of rows whose phone number and password both equal the arguments, which
	 * are bound as parameters; 0 means no match, and 2 would mean two user rows share that pair.
	 */
	public int Login(String phonenumber, String password)
	{
		int numRows = 0;
		Cursor c = null;

		String[] selectionArgs = new String[] {phonenumber, password};

		try {
			String query = "select * from " + USER_TABLE_NAME + " where " + USER_KEY_PHONENUMBER + "=?"
					+ " and " + USER_KEY_PASSWORD + "=?";

			// Opened once here and kept in the static field, unlike the other methods, which ask
			// the helper for a handle on every call.
			if (mDb == null) {
				mDb = this.getReadableDatabase();
			}
			c = mDb.rawQuery(query, selectionArgs);

			c.moveToFirst();
			numRows = c.getCount();
			c.close();

		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, such as the database not opening, reports 0, the same value as a failed
			// match.
			numRows = 0;
		}
		return numRows;

	}
	


}
