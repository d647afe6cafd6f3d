/*
 * Stand-in for the outside wheel widget's item-changed listener (a shrunk copy no registry serves):
 * told when a wheel's current item changes, by code or when a scroll settles.
 */
package external.wheelview;

public interface b {
    void a(WheelView wheel, int oldValue, int newValue);
}
