/*
 * Holds a list of major ingredients as a Serializable value and offers a setter that returns the
 * bean so calls can be chained.
 */
package com.fq.android.fangtai.view.recipe.normal.bean;

import com.fq.android.fangtai.data.recipes.MajorIngredients;

import java.io.Serializable;
import java.util.List;

public class RecipeFoodBean implements Serializable {

    private List<MajorIngredients> majorIngredientsList;

    public List<MajorIngredients> getMajorIngredientsList() {
        return majorIngredientsList;
    }

    /**
     * Returns this, so a bean can be created and filled in one expression.
     */
    public RecipeFoodBean setMajorIngredientsList(List<MajorIngredients> majorIngredientsList) {
        this.majorIngredientsList = majorIngredientsList;
        return this;
    }

    @Override
    public String toString() {
        return "RecipeFoodBean{" +
                "majorIngredientsList=" + majorIngredientsList +
                '}';
    }
}
