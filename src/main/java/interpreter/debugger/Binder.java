package interpreter.debugger;

/**
 * One binding in a Table: its value, the id that was on top before it, and the binding of the
 * same id that it shadows.
 */
class Binder {
    /**
     * The fields are final, so a binding is never changed in place; the one it shadows stays
     * reachable through tail.
     */
    private final Object value;
    private final String prevtop;
    private final Binder tail;

    Binder( Object value, String prevtop, Binder tail ) {
        this.value = value;
        this.prevtop = prevtop;
        this.tail = tail;
    }

    Object getValue() {
        return value;
    }

    String getPrevtop() {
        return prevtop;
    }

    Binder getTail() {
        return tail;
    }
}
