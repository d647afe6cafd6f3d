/*
 * Maps integer resource names to identifiers in type 0x0b. Each field is a lookup key for
 * Resources.getInteger, not the integer itself, and the values aren't ordered by name.
 */
package cn.velmeno.partner;

public final class R$integer {
    public static final int cpv_default_anim_duration = 0x7f0b0002;
    public static final int cpv_default_anim_steps = 0x7f0b0005;
    public static final int cpv_default_anim_swoop_duration = 0x7f0b0003;
    public static final int cpv_default_anim_sync_duration = 0x7f0b0004;
    public static final int cpv_default_max_progress = 0x7f0b0001;
    public static final int cpv_default_progress = 0x7f0b0000;
    public static final int cpv_default_start_angle = 0x7f0b0006;
}
