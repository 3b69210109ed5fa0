/*
 * Static holder for one DataInterface; getDataBase returns null until init has run.
 */
package com.lanmenix.generallibrary;

public class DataBase {

    private static DataInterface dataBaseInterface;

    public static void init(DataInterface dataBase)
    {
        dataBaseInterface = dataBase;
    }

    public static DataInterface getDataBase()
    {
        return dataBaseInterface;
    }

}
