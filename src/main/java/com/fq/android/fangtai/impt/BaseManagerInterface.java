/*
 * Declares an empty interface with no members, so implementing it adds no obligations.
 */
package com.fq.android.fangtai.impt;

public interface BaseManagerInterface {
}
