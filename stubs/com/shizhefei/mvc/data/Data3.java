// Stand-in for com.shizhefei.mvc (MVCHelper): three values loaded together.
package com.shizhefei.mvc.data;

public class Data3<VALUE1, VALUE2, VALUE3> {
    private final VALUE1 value1;
    private final VALUE2 value2;
    private final VALUE3 value3;

    public Data3(VALUE1 value1, VALUE2 value2, VALUE3 value3) {
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
    }

    public VALUE1 getValue1() {
        return value1;
    }

    public VALUE2 getValue2() {
        return value2;
    }

    public VALUE3 getValue3() {
        return value3;
    }
}
