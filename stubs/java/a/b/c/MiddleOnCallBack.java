package a.b.c;

/** Stand-in for the ad middleware's callback interface. */
public interface MiddleOnCallBack {
    void FiveOnSet(String code, boolean isCallBack);

    void ExitGame(boolean exit);
}
