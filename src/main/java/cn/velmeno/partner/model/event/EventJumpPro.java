/*
 * Immutable event whose four values are set once in the constructor; jump says whether to go on,
 * and which is carried through exactly as given, with no range check here.
 */
package cn.velmeno.partner.model.event;

/**
 * EventJump with a title and content for the dialog shown before the jump.
 */
public class EventJumpPro {
    private final boolean jump;
    private final int which;
    private final String title;
    private final String content;

    public EventJumpPro(boolean jump, int which, String title, String content) {
        this.jump = jump;
        this.which = which;
        this.title = title;
        this.content = content;
    }

    public boolean isJump() { return jump; }
    public int getWhich() { return which; }
    public String getTitle() { return title; }
    public String getContent() { return content; }
}
