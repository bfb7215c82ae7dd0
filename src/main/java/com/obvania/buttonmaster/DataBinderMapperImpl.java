/*
 * Supplies the data-binding mappers for this module: createMappers returns a one-element list
 * holding only the base-adapters mapper from androidx data binding.
 */
package com.obvania.buttonmaster;

import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

import unnamed.DataBinderMapperBase;

public class DataBinderMapperImpl extends DataBinderMapperBase {

    static {
        new SparseIntArray(0);
    }

    @Override
    public List createMappers() {
        ArrayList result = new ArrayList(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
