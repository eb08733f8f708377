/*
 * Holds two DiagnoseType lists and a count; lists are stored and returned by reference, with no
 * logic.
 */
package cn.valvoria.niceteeth.communication.model;

import cn.valvoria.niceteeth.model.thanos.DiagnoseType;

import java.util.List;

public class DiagnoseTypeResp {


    private List<DiagnoseType> diagnoseTypes;
    /**
     * count is set on its own and never checked against diagnoseTypes.size(), so the two can
     * differ.
     */
    private int count;
    /**
     * recommendList is a separate list; nothing here relates it to diagnoseTypes.
     */
    private List<DiagnoseType> recommendList;

    public void setDiagnoseTypes(List<DiagnoseType> diagnoseTypes) {
        this.diagnoseTypes = diagnoseTypes;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<DiagnoseType> getDiagnoseTypes() {
        return diagnoseTypes;
    }

    public int getCount() {
        return count;
    }

    public List<DiagnoseType> getRecommendList() {
        return recommendList;
    }

    public void setRecommendList(List<DiagnoseType> recommendList) {
        this.recommendList = recommendList;
    }

}
