/*
 * Collects the booking choices made screen by screen (diagnose type, hospital, doctor, time slot,
 * an int id and a visit-type string) in one object. Each setter overwrites the earlier choice, and
 * a field never set stays null, or 0 for cuId. The hospital can be set here but has no getter in
 * this class.
 */
package cn.valvoria.niceteeth.model.thanos;

/**
 * 预约过程中逐步填写的预约信息, carried between the booking screens as an extra.
 */
public class OrderInfoParam extends BaseModel {

    private DiagnoseType diagType;
    private Hospital hospital;
    private Doctor doctor;
    private OrderTime time;
    private int cuId;
    // 就诊类型, 如 "复诊"
    private String type;

    public DiagnoseType getDiagType() {
        return diagType;
    }

    public void setDiagType(DiagnoseType diagType) {
        this.diagType = diagType;
    }

    public void setHospital(Hospital hospital) {
        this.hospital = hospital;
    }

    public Doctor getDoctor() {
        return doctor;
    }

    public void setDoctor(Doctor doctor) {
        this.doctor = doctor;
    }

    public OrderTime getTime() {
        return time;
    }

    public void setTime(OrderTime time) {
        this.time = time;
    }

    public int getCuId() {
        return cuId;
    }

    public void setCuId(int cuId) {
        this.cuId = cuId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
