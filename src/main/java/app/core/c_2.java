package app.core;

public class c_2 {
    public boolean p;
}
