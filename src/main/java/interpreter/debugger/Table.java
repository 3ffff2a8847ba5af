/*
 * A scoped symbol table mapping ids to values, where each binding links to the binding it shadows
 * and to the id added before it, so the newest ids can be undone in reverse order.
 */
package interpreter.debugger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

class Table {
    private HashMap<String, Binder> ids = new HashMap<>();
    private String top;
    private Binder marks;

    public Table() {
    }

    public Object get(String id) {
        // An id with no binding makes the lookup return null, so getValue throws a
        // NullPointerException.
        return ids.get(id).getValue();
    }


    // The new binding shadows any earlier one for the same id and remembers the previous top.
    public void put(String id, Object obj) {
        ids.put(id, new Binder(obj, this.top, ids.get(id)));
        this.top = id;

    }

    public void beginScope() {
        // The current top is saved in a chain of mark binders, and top is reset to null for the
        // new scope.
        marks = new Binder(null, this.top, this.marks);
        this.top = null;
    }

    // Removes the most recently added ids, restoring any bindings they shadowed.
    public void popIds(int size) {
        Binder binder;
        for (int k = 0; k < size; k++) {
            // Size must not exceed the number of ids reachable through the top chain, or this
            // lookup yields null and getTail throws.
            binder = this.ids.get(this.top);
            if (binder.getTail() != null) {
                this.ids.put(top, binder.getTail());
            } else {
                this.ids.remove(top);
            }

            top = binder.getPrevtop();
        }
    }

    public String[][] getVar() {
        Iterator<String> iter=ids.keySet().iterator();
        String[][] vars=new String[ids.size()][2];
        // Only the innermost binding of each id is listed, in HashMap iteration order.
        for(int i=0;i<ids.size();i++){
            vars[i][0]=iter.next();
            vars[i][1]=ids.get(vars[i][0]).getValue().toString();
        }
        return vars;
    }

    public Set<String> keys(){
        return ids.keySet();
    }

}
