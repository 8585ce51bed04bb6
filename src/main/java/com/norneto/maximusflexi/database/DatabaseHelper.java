/*
 * Keeps account numbers, a phone number, a customer and user ID pair and a signed-in flag in a
 * local SQLite database of three tables, which are created together in onCreate and dropped and
 * rebuilt together in onUpgrade. Every public method opens the database through
 * getWritableDatabase, runs one insert, update or query, and closes the database before it
 * returns, so no connection is held between calls. Writers of the single-row data put the literal
 * 1 in _id, and readers select WHERE _id = 1, keeping the value from the last matching row or
 * falling back to an empty string or 0. setPhoneNumber calls containsPhoneNumber first to choose
 * between insert and update.
 */
package com.norneto.maximusflexi.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.norneto.maximusflexi.utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {

    private static String DATABASE_NAME = "bnb_main_database.db";
    private static int DATABASE_VERSION = 1;
    private static String PRIMARY_ID = "_id";
    private static String ACCOUNT_NUMBER = "account_number";
    private static String MOBILE_NUMBER = "mmid";
    private static String TABLE_NAME_ACCOUNT_AND_MOBILE_NUMBER = "account_and_mobile_number";
    /**
     * account_number is NOT NULL and UNIQUE, so inserting an account number that is already stored
     * fails with a constraint error. _id is a plain integer with no key or uniqueness, so several
     * rows may share _id 1.
     */
    private static String CREATE_TABLE_ACCOUNT_AND_MOBILE_NUMBER = "CREATE TABLE "
            + TABLE_NAME_ACCOUNT_AND_MOBILE_NUMBER + " ( " + PRIMARY_ID + " integer,"
            + ACCOUNT_NUMBER + " text not null unique,"
            + MOBILE_NUMBER + " text);";

    private static String DROP_TABLE_ACCOUNT_AND_MOBILE_NUMBER = "DROP TABLE IF EXISTS " + TABLE_NAME_ACCOUNT_AND_MOBILE_NUMBER;

    private static String TABLE_NAME_USER_SING_IN_INFO = "user_sign_in_info";
    private static String IS_USER_SIGNED_IN = "signed_in";
    /**
     * Holds one integer flag per row. getIsUserSignedIn logs 1 as signed in and returns 0 when no
     * row exists.
     */
    private static String CREATE_TABLE_USER_SIGN_IN_INFO = "CREATE TABLE " + TABLE_NAME_USER_SING_IN_INFO + " ( " +
            PRIMARY_ID + " integer," + IS_USER_SIGNED_IN + " integer );";

    private static String DROP_TABLE_USER_SIGN_IN_INFO = "drop table if exists " + TABLE_NAME_USER_SING_IN_INFO;


    private static String TABLE_CUSTOMER_USER_ID = "customer_user_id";
    private static String CUSTOMER_ID = "customer_id";
    private static String USER_ID = "user_id";

    /**
     * No column here is unique, so each setCustomerAndUserId call adds another row with _id 1
     * instead of replacing the earlier one.
     */
    private static String CREATE_CUSTOMER_ID_DETAIL = "CREATE TABLE " + TABLE_CUSTOMER_USER_ID + "(" +
            PRIMARY_ID + " integer," + CUSTOMER_ID + " text," + USER_ID + " text);";
    private static String DROP_TABLE_CUSTOMER_USER_ID = "drop table if exists " + TABLE_CUSTOMER_USER_ID;



    public DatabaseHelper(Context context) {
        // The null cursor factory selects the default cursors. The version is compared with the
        // one stored in the file when the database is first opened.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
       // Runs when the database file is first created, and builds all three tables in one pass.
       db.execSQL(CREATE_TABLE_ACCOUNT_AND_MOBILE_NUMBER);
       db.execSQL(CREATE_TABLE_USER_SIGN_IN_INFO);
       db.execSQL(CREATE_CUSTOMER_ID_DETAIL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping every table and then calling onCreate discards all stored accounts, phone
        // numbers, ID pairs and sign-in flags whenever DATABASE_VERSION is raised. IF EXISTS keeps
        // a drop from failing when a table is absent.
        db.execSQL(DROP_TABLE_ACCOUNT_AND_MOBILE_NUMBER);
        db.execSQL(DROP_TABLE_USER_SIGN_IN_INFO);
        db.execSQL(DROP_TABLE_CUSTOMER_USER_ID);
        onCreate(db);
    }

    /**
     * Reports whether the account table holds any row at all. The MOBILE_NUMBER projection does
     * not filter anything, so a row with a null phone number still counts. The method closes the
     * database itself, so a caller has to reopen it afterwards, as setPhoneNumber does.
     */
    private boolean containsPhoneNumber() {
        boolean isSet = false;
        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.query(TABLE_NAME_ACCOUNT_AND_MOBILE_NUMBER,
                new String[]{MOBILE_NUMBER}, null, null, null, null, null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                isSet = true;
            }
            cursor.close();
        }
        database.close();
        return isSet;
    }

    public boolean setAccountNumber(String primaryKey, String accountNumber, String mobileNumber) {
        // Empty strings are rejected with NullPointerException. A null argument also ends in
        // NullPointerException, thrown by the equalsIgnoreCase call itself. mobileNumber is not
        // checked.
        if (accountNumber.equalsIgnoreCase("") || primaryKey.equalsIgnoreCase("")) {
            throw new NullPointerException("Account number and primary id cannot be null");
        }

        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(PRIMARY_ID, primaryKey);
        contentValues.put(ACCOUNT_NUMBER, accountNumber);
        contentValues.put(MOBILE_NUMBER, mobileNumber);

        try {
            // insertOrThrow returns the new row ID or throws. A duplicate account number raises
            // SQLiteConstraintException, which is caught below and returned as false, the same
            // result as any other failed insert.
            long result = database.insertOrThrow(TABLE_NAME_ACCOUNT_AND_MOBILE_NUMBER, null, contentValues);

            if (result > 0) {
                Log.d("Account saved", contentValues.toString());
                database.close();
                return true;
            } else {
                Log.d("Account save failed", contentValues.toString());
                database.close();
                return false;
            }
        } catch (SQLiteConstraintException sqLiteConstraintException) {
            database.close();
            return false;
        }
    }

    public boolean setCustomerAndUserId(String customerId, String userId) {
        if (customerId.equalsIgnoreCase("") || userId.equalsIgnoreCase("")) {
            throw new NullPointerException("Account number and primary id cannot be null");
        }

        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        // The _id is always 1, which is the row getCustomerId and getUserId read back. Because no
        // column is unique, a second call adds a second _id 1 row, and the readers then return
        // whichever of those rows the cursor yields last.
        contentValues.put(PRIMARY_ID, 1);
        contentValues.put(CUSTOMER_ID, customerId);
        contentValues.put(USER_ID, userId);

        try {
            long result = database.insertOrThrow(TABLE_CUSTOMER_USER_ID, null, contentValues);

            if (result > 0) {
                Utility.writeLog("Customer  saved", contentValues.toString());
                database.close();
                return true;
            } else {
                Utility.writeLog("Customer save failed", contentValues.toString());
                database.close();
                return false;
            }
        } catch (SQLiteConstraintException sqLiteConstraintException) {
            database.close();
            return false;
        }
    }

    public boolean setIsUerSignedIn(int isSignedIn) {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(PRIMARY_ID, 1);
        contentValues.put(IS_USER_SIGNED_IN, isSignedIn);
        // insert returns -1 on error instead of throwing, so a positive row ID means the flag row
        // was added. Each call adds one more _id 1 row.
        long result = database.insert(TABLE_NAME_USER_SING_IN_INFO, null, contentValues);
        if (result > 0) {
            Utility.writeLog("userSignedIn","true");
            database.close();
            return true;
        } else return false;
    }

    public boolean setPhoneNumber(String phoneNumber,String accountId) {
        SQLiteDatabase database;
        if (phoneNumber.equalsIgnoreCase("")) {
            throw new NullPointerException("PhoneNumber cannot be empty");
        }
        ContentValues contentValues = new ContentValues();
        long result;
        // containsPhoneNumber checks for any row, not for the _id 1 row. For example, if the only
        // stored account row has _id 5, the update branch runs, matches 0 rows and returns false.
        // On an empty table the insert branch runs instead, and a null accountId breaks the NOT
        // NULL account_number column, so insert returns -1.
        if (!containsPhoneNumber()) {
            database = this.getWritableDatabase();
            contentValues.put(PRIMARY_ID, "1");
            contentValues.put(MOBILE_NUMBER, phoneNumber);
            contentValues.put(ACCOUNT_NUMBER, accountId);
            result = database.insert(TABLE_NAME_ACCOUNT_AND_MOBILE_NUMBER, null, contentValues);
            if (result > 0) {
                Utility.writeLog("PhoneNumber Inserted", "true");
                database.close();
                return true;
            } else {
                Utility.writeLog("PhoneNumber Inserted", "false");
                database.close();
                return false;
            }
        } else {
            database = this.getWritableDatabase();
            contentValues.put(MOBILE_NUMBER, phoneNumber);
            contentValues.put(ACCOUNT_NUMBER, accountId);
            try {
                // Rewrites both columns of every _id 1 row. Setting account_number to a value that
                // another row already holds violates UNIQUE and is returned as false.
                result = database.update(TABLE_NAME_ACCOUNT_AND_MOBILE_NUMBER, contentValues, PRIMARY_ID + "= 1", null);
            } catch (SQLiteConstraintException sqLiteConstraintException) {
                Utility.writeLog("PhoneNumber Updated", "false");
                database.close();
                return false;
            }
            if (result > 0) {
                Utility.writeLog("PhoneNumber Updated", "true");
                database.close();
                return true;
            } else {
                Utility.writeLog("PhoneNumber Updated", "false");
                database.close();
                return false;
            }
        }
    }

    public String getCustomerId() {
        String customerId = "";
        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.query(TABLE_CUSTOMER_USER_ID, new String[]{CUSTOMER_ID},
                PRIMARY_ID + " = 1", null, null, null, null, null);
        // Keeps the customer_id of the last _id 1 row the cursor yields. When no such row exists,
        // the initial empty string is returned.
        while (cursor.moveToNext()) {
            customerId = cursor.getString(cursor.getColumnIndex(CUSTOMER_ID));

        }
        cursor.close();
        database.close();
        return customerId;
    }

    public String getUserId() {
        String userId = "";
        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.query(TABLE_CUSTOMER_USER_ID, new String[]{USER_ID},
                PRIMARY_ID + " = 1", null, null, null, null, null);
        // Same lookup as getCustomerId, but it reads user_id.
        while (cursor.moveToNext()) {
            userId = cursor.getString(cursor.getColumnIndex(USER_ID));
        }
        cursor.close();
        database.close();
        return userId;
    }

    /**
     * Returns every stored account number in cursor order, or an empty list when the table is
     * empty. A new list is built on each call.
     */
    public List<String> getAccountNumber() {
        SQLiteDatabase database = this.getWritableDatabase();
        List<String> accountNumbers = new ArrayList<>();
        Cursor cursor = database.query(TABLE_NAME_ACCOUNT_AND_MOBILE_NUMBER, new String[]{ACCOUNT_NUMBER},
                null, null, null, null, null);
        while (cursor.moveToNext()) {
            String accountNumber = cursor.getString(cursor.getColumnIndex(ACCOUNT_NUMBER));
            accountNumbers.add(accountNumber);
        }
        cursor.close();
        database.close();
        return accountNumbers;
    }

    public int getIsUserSignedIn() {
        // Starting at 0 makes a missing row read as not signed in. The stored integer is returned
        // as it is, and only the log line compares it with 1.
        int userSignedIn = 0;
        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.query(TABLE_NAME_USER_SING_IN_INFO, new String[]{IS_USER_SIGNED_IN},
                PRIMARY_ID + " = 1", null, null, null, null, null);
        while (cursor.moveToNext()) {
            userSignedIn = cursor.getInt(cursor.getColumnIndex(IS_USER_SIGNED_IN));
        }
        cursor.close();
        database.close();
        Utility.writeLog("UserSignInStatus", (userSignedIn == 1) + "");
        return userSignedIn;
    }

    public String getPhoneNumber() {
        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.query(TABLE_NAME_ACCOUNT_AND_MOBILE_NUMBER, new String[]{MOBILE_NUMBER},
                PRIMARY_ID + "= 1", null, null, null, null);
        String phoneNumber = "";
        // When no _id 1 row exists, the method returns an empty string. A row whose mobile number
        // is NULL comes back from getString as null.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                phoneNumber = cursor.getString(cursor.getColumnIndex(MOBILE_NUMBER));
                Utility.writeLog("PhoneNumber from Db", phoneNumber);
            }
            cursor.close();
        }
        database.close();
        return phoneNumber;
    }

}
