// Stand-in for the UI engine's message reply interface.
package J3;

public interface c {
   void g(Object message);
}
