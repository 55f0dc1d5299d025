/*
 * Declares RecipesActivity with no fields, methods or superclass besides Object.
 */
package com.fq.android.fangtai.ui.recipes;

public class RecipesActivity {
}
