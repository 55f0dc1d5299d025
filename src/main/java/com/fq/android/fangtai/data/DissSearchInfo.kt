/*
 * Declares an empty class with no properties or methods.
 */
package com.fq.android.fangtai.data

class DissSearchInfo {
}
