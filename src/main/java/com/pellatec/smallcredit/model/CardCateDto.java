/*
 * Empty Serializable type that declares no fields or methods of its own.
 */
package com.pellatec.smallcredit.model;

import java.io.Serializable;

public class CardCateDto implements Serializable {
}
