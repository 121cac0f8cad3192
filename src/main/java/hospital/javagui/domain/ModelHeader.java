package hospital.javagui.domain;

/**
 * One data line's weighting scheme: the scheme index ws and its parameters a to d, kept as typed.
 */
public final class ModelHeader {

    private int ws;
    private String a = "";
    private String b = "";
    private String c = "";
    private String d = "";

    public ModelHeader(int ws) {
        this.ws = ws;
    }

    public final void setParameters(String a, String b, String c, String d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    public final int getWs() { return this.ws; }

    public final String getA() { return this.a; }

    public final String getB() { return this.b; }

    public final String getC() { return this.c; }

    public final String getD() { return this.d; }
}
