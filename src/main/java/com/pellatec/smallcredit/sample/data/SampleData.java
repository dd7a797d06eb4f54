/*
 * Builds fixed sample objects in memory: home images, three credit scores, four financial offers
 * and one banner. Each static method creates a new list on every call, so a caller can change what
 * it gets without affecting later calls. setScore also sets errno and errmsg on the wrapper, so
 * the result carries a status code and a message alongside the data.
 */
package com.pellatec.smallcredit.sample.data;

import com.pellatec.smallcredit.vo.FinancialBannerVo;
import com.pellatec.smallcredit.vo.FinancialDataVo;
import com.pellatec.smallcredit.vo.HomeImgVo;
import com.pellatec.smallcredit.vo.HomeScoreVo;

import java.util.ArrayList;
import java.util.List;

public class SampleData {
	
	/**
	 * 首页图片
	 */
	public static List<HomeImgVo.HomeImg_data> setImages(){
		// Holds one image entry; the variable's 3 suffix has no bearing on its list index, which
		// is 0.
		List<HomeImgVo.HomeImg_data> entities = new ArrayList<>();
		HomeImgVo.HomeImg_data homeImg_data3 = new HomeImgVo.HomeImg_data("2", "信用信息", "credit_home_img2", "http://www.credit-demo.example", "2", "2015.07.30");
		entities.add(homeImg_data3);
		return entities;
	}
	
	/**
	 * The mechanism strings kaola, zhongzhicheng and zhongchengxin in these entries are the three
	 * values ShowYibiaoFragment branches on to pick a dial.
	 */
	public static HomeScoreVo setScore(){
		HomeScoreVo homeScoreVo = new HomeScoreVo();
		List<HomeScoreVo.HomeScore_data> list = new ArrayList<HomeScoreVo.HomeScore_data>();
		
		homeScoreVo.setErrno(200);
		homeScoreVo.setErrmsg("样例数据加载成功");
		
		HomeScoreVo.HomeScore_data homeScore_data3 = new HomeScoreVo.HomeScore_data(750, "2015.9.24", "0", 3, "kaola", "考拉", "考拉征信服务有限公司", "考拉分", "#7BD43D", "信用等级 AAA", "3");
		
		HomeScoreVo.HomeScore_data homeScore_data1 = new HomeScoreVo.HomeScore_data(800, "2015.9.24", "1", 3, "zhongzhicheng", "中智诚", "中智诚征信有限公司", "中智诚", "#7BD43D", "信用优秀", "3");
		
		HomeScoreVo.HomeScore_data homeScore_data2 = new HomeScoreVo.HomeScore_data(900, "2015.9.24", "2", 3, "zhongchengxin", "中诚信", "中诚信征信有限公司", "万象分", "#7BD43D", "信用极好", "3");
		
		// Insertion order sets each entry's index, whatever the variable suffixes suggest: index 0
		// is the kaola entry, 1 is zhongzhicheng and 2 is zhongchengxin.
		list.add(homeScore_data3);
		list.add(homeScore_data1);
		list.add(homeScore_data2);
		homeScoreVo.setData(list);
		
		return homeScoreVo;
	}
	
	/**
	 * 发现页-金融
	 */
	public static List<FinancialDataVo.FinancialData_list> setFinancialData(){
		// Entries keep the order financial1 to financial4, and only the last one passes a
		// non-empty final argument.
		List<FinancialDataVo.FinancialData_list> entities = new ArrayList<>();
		
		FinancialDataVo.FinancialData_list financial1 =  new FinancialDataVo.FinancialData_list("4", "8",
				"faxian_ehuzhu", "images/FoundDetail/2015-07-27/thumb_55b5e99a8986f.png", "E互助-抗癌无忧计划", 
				"最高可得60万互助金     \n申请条件：信用分500以上", "http://www.credit-demo.example", "0", "1437985178", "", "", "1", 1,
				"1", "0", "");
		
		FinancialDataVo.FinancialData_list financial2 =  new FinancialDataVo.FinancialData_list("4", "8",
				"faxian_guangda", "images/FoundDetail/2015-07-27/thumb_55b5e99a8986f.png", "网络办卡最快当天领卡", 
				"在线申请光大信用卡     \n申请条件：信用分500以上", "http://www.credit-demo.example", "0", "1437985178", "", "", "1", 1,
				"1", "0", "");
		
		FinancialDataVo.FinancialData_list financial3 =  new FinancialDataVo.FinancialData_list("5", "9",
				"faxian_huifenqi", "images/FoundDetail/2015-07-27/thumb_55b5e99a8986f.png", "房租也能用分期", 
				"房租也能按月付  \n支持城市：北京", "http://www.credit-demo.example", "1", "1437985178", "", "", "1", 1,
				"1", "0", "");
		
		FinancialDataVo.FinancialData_list financial4 =  new FinancialDataVo.FinancialData_list("2", "6",
				"faxian_huchilvxing", "images/FoundDetail/2015-07-27/thumb_55b5e99a8986f.png", "呼哧旅游", 
				"你的环球旅行支票，极速操作、无需攒钱、只做精品", "http://www.credit-demo.example", "1", "1437985178", "", "", "0", 1,
				"1", "1", "userid");
		
		entities.add(financial1);
		entities.add(financial2);
		entities.add(financial3);
		entities.add(financial4);
		
		return entities;
	}
	
	public static List<FinancialBannerVo.FinancialBanner_data> setBanner(){
		// Holds one banner entry, built fresh on each call.
		List<FinancialBannerVo.FinancialBanner_data> entities = new ArrayList<>();
		FinancialBannerVo.FinancialBanner_data financialBanner_data = 
				new FinancialBannerVo.FinancialBanner_data("3", "发现页banner", "third_main_main", "http://www.credit-demo.example", "2", "1", "1437977614");
		entities.add(financialBanner_data);
		
		return entities;
	}

}
