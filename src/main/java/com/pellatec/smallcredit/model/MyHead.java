package com.pellatec.smallcredit.model;

/**
 * The user's head picture (MyInfoActivity keeps a field of this type).
 */
public class MyHead {
}
