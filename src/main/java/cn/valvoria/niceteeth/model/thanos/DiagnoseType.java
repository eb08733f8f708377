/*
 * Diagnose type record with id, name, priority and doctor count. The two-argument constructor sets
 * only id and name, leaving priority and doctorCount at 0; the empty constructor leaves every
 * field at its default.
 */
package cn.valvoria.niceteeth.model.thanos;

/**
 * 诊疗类型
 */
public class DiagnoseType extends BaseModel {

    /**
     * Used as the key into HomeFragment.TYPE_MAP when the home grid picks this type's icon.
     */
    private int id;
    private String name;
    // 推荐优先级
    private int priority;
    private int doctorCount;

    public DiagnoseType() {
    }

    public DiagnoseType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getDoctorCount() {
        return doctorCount;
    }

    public void setDoctorCount(int doctorCount) {
        this.doctorCount = doctorCount;
    }
}
