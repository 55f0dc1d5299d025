// Stand-in for com.shizhefei.mvc (MVCHelper): the adapter that shows the loaded data.
package com.shizhefei.mvc;

public interface IDataAdapter<DATA> {
    /** isRefresh: the data replaces what is shown, else it is appended. */
    void notifyDataChanged(DATA data, boolean isRefresh);

    DATA getData();

    boolean isEmpty();
}
