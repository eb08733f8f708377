package cn.valvoria.niceteeth.communication.model;

/**
 * 里面为空，
 * 请求成功 表示成功，失败另外说
 *
 */
public class PraiseHospitalResp {
	
}
