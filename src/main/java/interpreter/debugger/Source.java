/*
 * Holds one line of source text and its breakpoint flag; a new instance has a null line and no
 * breakpoint.
 */
package interpreter.debugger;

public class Source {
    private String sourceLine;
    private boolean isBreakpoint;
    public Source(){
        sourceLine=null;
        isBreakpoint=false;
    }
    public void setSourceLine(String s){
        sourceLine=s;
    }
    public String getSourceLine(){
        return sourceLine;
    }
    /**
     * Passing a null Boolean throws a NullPointerException when it is unboxed.
     */
    public void setIsBreakpoint(Boolean b){
        isBreakpoint=b;
    }
    public boolean getIsBreakpoint(){
        return isBreakpoint;
    }
}
