/*
 * Room entity for the Statements table, the row shape that StatementDao_Impl binds and reads
 * column by column.
 */
package com.lanmenix.depression.data.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "Statements")
public class Statements {

    @PrimaryKey
    @NonNull
    public String id;

    public String challenge;

    public String belief;

    public String beliefId;

    public String problemType;

}
