package cn.valvoria.niceteeth.widget.thanos;

/**
 * 局部视图接口
 */
public interface IItemVIew<T> {
    /**
     * view初始化
     */
    void initView();
    /**
     * 填充数据
     * @param t
     */
    void fill(T t);
}
