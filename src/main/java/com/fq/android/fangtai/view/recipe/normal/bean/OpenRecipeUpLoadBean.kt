/*
 * Empty class that has only a no-argument constructor and no fields.
 */
package com.fq.android.fangtai.view.recipe.normal.bean

class OpenRecipeUpLoadBean
{
    constructor() {}
}
