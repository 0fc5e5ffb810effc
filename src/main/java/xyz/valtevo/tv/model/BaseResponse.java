package xyz.valtevo.tv.model;

/**
 * Body of every server answer: {"code": int, "msg": String, "data": T}. code 200 means success.
 */
public class BaseResponse<T> {
    public int code;

    private String msg;

    private T data;

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
