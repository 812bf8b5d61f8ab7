package com.galverel.session;

/**
 * 数据目录
 * 
 */
public interface Catalog {
	/**
	 * Interface fields are implicitly public static final, so every entry here is a shared
	 * constant. The arrays can still be modified by any code that reads them, and such a change is
	 * seen everywhere. The key is parsed once, at class initialization.
	 */
	long appKey = Long.parseLong("3639067717149763");
	/**
	 * 年份代码
	 */
	String[] yearCodes = {"11", "12", "13"};
	/**
	 * 大学列表
	 */
	public static final String[] universityNames = {"广东药学院", "合肥工业大学"};
	/**
	 * 学院列表
	 */
	public static final String[] schoolNames = { "中药学院", "医药商学院", "医药信息工程学院",
		"食品科学学院", "医药化工学院", "公共卫生学院", "外国语学院", "护理学院" };

	/*
	 * 班级列表
	 */
	public static final String[] departmentNames = { "通信工程1", "通信工程2",
			"计算机专业1", "计算机专业2", "计算机专业3", "计算机专业4", "电子信息工程1", "电子信息工程2",
			"电子信息科学与技术1", "电子信息科学与技术2", "信息安全", "物联网工程" };

	/*
	 * 专业列表
	 */
	public static final String[] majorNames = { "中药分析鉴定方向1",
			"中药分析鉴定方向2", "中药分析鉴定方向3", "中药资源与开发", "市营医药营销方向", "工商管理1", "工商管理2",
			"工商管理3", "工商管理4", "工商管理5", "工商管理6", "工商管理7", "工商管理8",
			"工商管理9", "市场营销国际班", "公共事业管理", "人力资源管理", "物流管理", "医学应用",
			"信管商务信息方向", "电子信息工程", "食品科学与工程1", "食品科学与工程2", "食品质量与安全1",
			"食品质量与安全2", "化学工程与工艺1", "化学工程与工艺2", "精细化工方向1",
			"精细化工方向2", "化妆品方向", "化妆品创新实验班", "高分子材料与工程1",
			"高分子材料与工程2", "医药电子商务", "动漫程序设计", "数字媒体技术", "社会工作" };

	/**
	 * 学院列表
	 */
	public static final String[] collegeNames = { "机械与汽车工程学院",
		" 电气与自动化工程学院", " 管理学院", "仪器仪表学院", "计算机与信息学院",
		"生物与食品工程学院", "资源与环境工程学院", "材料科学与工程学院", "土木建筑工程学院",
		"化学工程学院", "建筑与艺术学院", "人文经济学院", "数学学院", "高等职业技术学院",
		"工业培训中心", "电子科学与应用物理学院" };
}
