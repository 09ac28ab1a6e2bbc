/*
 * Opens the bundled SQLite database read-only and turns rows of its question, category and sign
 * tables into Test objects, Categorie objects and String arrays. openDataBase must run before any
 * query, because every reader uses the dataBase field it sets, and close releases that same
 * handle. The three question readers all go through questions() and differ only in their filter,
 * their order and their limit.
 */
package com.jalreza.autrichcarnotautrichpocala.Data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalreza.autrichcarnotautrichpocala.DataBase.DataBaseContract;
import com.jalreza.autrichcarnotautrichpocala.DataBase.DataBaseContract.FLAGS;
import com.jalreza.autrichcarnotautrichpocala.DataBase.DataBaseContract.QUESTION;
import com.jalreza.autrichcarnotautrichpocala.utility.Categorie;
import com.jalreza.autrichcarnotautrichpocala.utility.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Reads the questions, categories and signs. The database ships as assets/data.db and is copied to
 * the app's databases folder the first time it is opened.
 */
public class DataHelper {
    /**
     * This name is used both for the asset to copy and for the database file under
     * getDatabasePath, so the two always match.
     */
    private static final String DB_NAME = "data.db";
    private Context context;
    /**
     * Stays null until openDataBase runs, so a query or close before then throws
     * NullPointerException.
     */
    private SQLiteDatabase dataBase;

    public DataHelper(Context context) {
        this.context = context;
    }

    public void openDataBase() {
        File file = context.getDatabasePath(DB_NAME);
        // The copy happens only when the file is absent; an existing file is opened as it is.
        if (!file.exists()) {
            // A fresh install may have no databases folder yet, and FileOutputStream cannot create
            // missing parent folders.
            file.getParentFile().mkdirs();
            try (InputStream in = context.getAssets().open(DB_NAME);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // read returns -1 at the end of the stream, so the loop ends on any n of 0 or
                // less.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                // Wrapping in an unchecked exception lets callers call openDataBase without a try
                // block.
                throw new RuntimeException("Cannot copy " + DB_NAME, e);
            }
        }
        dataBase = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
    }

    public void close() {
        dataBase.close();
    }

    public ArrayList<Categorie> getAllCategorie() {
        ArrayList<Categorie> list = new ArrayList<>();
        // There is no filter, so every category is read, ordered by ID; the first row becomes
        // index 0 of the list.
        Cursor cursor = dataBase.query(DataBaseContract.Categorie.TABLENAME, null, null, null, null, null,
                DataBaseContract.Categorie.ID);
        while (cursor.moveToNext()) {
            list.add(new Categorie(text(cursor, DataBaseContract.Categorie.Name), text(cursor, DataBaseContract.Categorie.Image)));
        }
        cursor.close();
        return list;
    }

    /**
     * The question whose ID is id.
     */
    public Test getAllQuestion(int id) {
        // get(0) throws IndexOutOfBoundsException when no row has this ID.
        return questions(QUESTION.ID + " = ?", new String[]{id + ""}, null, null).get(0);
    }

    /**
     * The questions of test number n, in ID order.
     */
    public ArrayList<Test> getAllQuestionC(int n) {
        // With n = 2 the shipped data gives the questions with IDs 4, 5 and 6, in that order.
        return questions(QUESTION.CAT + " = ?", new String[]{n + ""}, QUESTION.ID, null);
    }

    /**
     * Up to 10 questions picked at random from the whole bank, for a test with none of its own.
     */
    public ArrayList<Test> moreTest() {
        // Ordering by SQLite's RANDOM() shuffles the rows, and the limit keeps at most 10 of them;
        // a smaller bank returns all of its rows.
        return questions(null, null, "RANDOM()", "10");
    }

    /**
     * The signs of one category in ID order, each as {NAME, TITRE, TEXT, DESC}.
     */
    public ArrayList<String[]> getFlags(int categorie) {
        ArrayList<String[]> list = new ArrayList<>();
        Cursor cursor = dataBase.query(FLAGS.TABLENAME, null, FLAGS.CATEGORIE + " = ?", new String[]{categorie + ""},
                null, null, FLAGS.ID);
        while (cursor.moveToNext()) {
            list.add(new String[]{text(cursor, FLAGS.NAME), text(cursor, FLAGS.TITRE), text(cursor, FLAGS.TEXT),
                    text(cursor, FLAGS.DESC)});
        }
        cursor.close();
        return list;
    }

    /**
     * The columns go into the Test constructor in this order: ID, right labels, the four options,
     * the two question parts, picture name and explanation; a missing column makes
     * getColumnIndexOrThrow throw.
     */
    private ArrayList<Test> questions(String selection, String[] args, String orderBy, String limit) {
        ArrayList<Test> list = new ArrayList<>();
        Cursor cursor = dataBase.query(QUESTION.TABLENAME, null, selection, args, null, null, orderBy, limit);
        while (cursor.moveToNext()) {
            list.add(new Test(cursor.getInt(cursor.getColumnIndexOrThrow(QUESTION.ID)), text(cursor, QUESTION.RIGHTANSWER),
                    text(cursor, QUESTION.LABELL1), text(cursor, QUESTION.LABELL2), text(cursor, QUESTION.LABELL3),
                    text(cursor, QUESTION.LABELL4), text(cursor, QUESTION.PROPOTION), text(cursor, QUESTION.PROPOTION2),
                    text(cursor, QUESTION.IMAG), text(cursor, QUESTION.Expliqation)));
        }
        cursor.close();
        return list;
    }

    private static String text(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }
}
