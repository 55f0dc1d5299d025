/*
 * Declares an empty class with no fields, methods or behaviour of its own.
 */
package com.fq.android.fangtai.data;

public class OrderToShipBean {}
