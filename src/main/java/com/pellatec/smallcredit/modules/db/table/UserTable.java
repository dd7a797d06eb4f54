/*
 * Declares an empty class with no fields, methods or superclass.
 */
package com.pellatec.smallcredit.modules.db.table;

public class UserTable {
}
