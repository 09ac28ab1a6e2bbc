/*
 * Holds the table and column names for three SQLite tables (questions, categories and flags) as
 * constants, so every query refers to the same strings. Each inner class pairs a TABLENAME with
 * its column names and also inherits the _ID and _COUNT names from BaseColumns.
 */
package com.jalreza.autrichcarnotautrichpocala.DataBase;

import android.provider.BaseColumns;

public final class DataBaseContract {

        // To prevent someone from accidentally instantiating the contract class,
        // make the constructor private.
        private DataBaseContract() {}

        /* Inner class that defines the table contents */
        public static class QUESTION implements BaseColumns {
                /**
                 * A question row stores four answer labels, an image, an explanation, a category
                 * and two PROPOTION fields. The field RIGHTANSWER maps to the column "Answer", so
                 * raw SQL must use the string value, not the field name.
                 */
                public static final String TABLENAME = "QUESTION";
                public static final String ID = "ID";
                public static final String RIGHTANSWER= "Answer";
                public static final String LABELL1 = "LABELL1";
                public static final String LABELL2 = "LABELL2";
                public static final String LABELL3 = "LABELL3";
                public static final String LABELL4 = "LABELL4";
                public static final String IMAG = "IMAGE";
                public static final String Expliqation = "Expliqation";
                public static final String CAT= "CAT";
                public static final String PROPOTION = "PROPOTION";
                public static final String PROPOTION2 = "PROPOTION2";

        }
        /**
         * The category table holds only an id, a display name and an image column.
         */
        public static class Categorie implements BaseColumns {
                public static final String TABLENAME = "Categorie";
                public static final String ID = "ID";
                public static final String Name= "Name";
                public static final String Image = "Image";

        }

        /**
         * Each flag row has a name, a title, a text, a description and the category it belongs to.
         */
        public static class FLAGS implements BaseColumns {
                public static final String TABLENAME = "FLAGS";
                public static final String ID = "ID";
                public static final String NAME= "NAME";
                public static final String TITRE = "TITRE";
                public static final String TEXT = "TEXT";
                public static final String DESC = "DESC";
                public static final String CATEGORIE = "CATEGORIE";

        }


}
