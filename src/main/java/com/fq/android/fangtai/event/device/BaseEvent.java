/*
 * Generic event carrier that pairs a string type, documented as one of the EventType values, with
 * a payload of any type T, so one class can serve many events. Both fields are set through the
 * two-argument constructor or the setters; the no-argument form leaves both null.
 */
package com.fq.android.fangtai.event.device;

/**
 * 事件基类,事件都用此类型做载体
 */
public class BaseEvent<T> {
    private String type;
    private T parameter;//泛型，代表任意参数，防止重复定义大量的事件类型


    /**
     * 事件类型
     *
     * @param type 请使用 eventType
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /**
     * 事件携带参数
     *
     * @param parameter 事件携带的参数 可为任意类型
     */
    public void setParameter(T parameter) {
        this.parameter = parameter;
    }

    public T getParameter() {
        return parameter;
    }

    public BaseEvent() {
    }

    public BaseEvent(String type, T parameter) {
        this.type = type;
        this.parameter = parameter;
    }

    @Override
    public String toString() {
        return "BaseEvent{" +
                "type='" + type + '\'' +
                ", parameter=" + parameter +
                '}';
    }
}
