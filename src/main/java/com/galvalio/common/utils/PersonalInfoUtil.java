/*
 * Turns numeric profile codes and location strings into display text for profile cards, tag lists
 * and partner-requirement lists. Each lookup method scans a FilterUtil option list for a matching
 * id and falls back to the placeholder 未填写. Each builder calls those lookups, compares the result
 * with the placeholder, and appends only the fields that resolved. The list builders read getters
 * from UserInfo, MemberInfo, FilterListBean or SpouseBean in a fixed order, so the order of the
 * if-blocks is the order in which entries are displayed. All methods are static and share no
 * state; each one builds its own StringBuffer or ArrayList and returns it.
 */
package com.galvalio.common.utils;

import android.text.TextUtils;

import com.galvalio.common.bean.ChooseItemBean;
import com.galvalio.common.bean.FilterListBean;
import com.galvalio.common.bean.MemberInfo;
import com.galvalio.common.bean.PersonalExtraInfo;
import com.galvalio.common.bean.SpouseBean;
import com.galvalio.common.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class PersonalInfoUtil {
	/**
	 * 初始化个人学历
	 */
	public static String initPersonalEducation(int education,boolean isSpouse){
		// This placeholder is returned when no item matches, and every builder in this class tests
		// results against the same literal, so the two must be changed together.
		String education_str = "未填写";
		
		// The isSpouse flag is passed straight to the FilterUtil getter, so the same id can
		// resolve to a different label depending on which list that getter returns.
		List<ChooseItemBean> list = FilterUtil.getEducationList(isSpouse);
		for(ChooseItemBean info : list){
			// The first match wins and the loop stops there, so a duplicated id resolves to the
			// earlier item. For example, with ids 1, 2 and 3 in the list, an education of 2
			// returns item 2's name, and an education of 9 returns the placeholder.
			if(info.getChooseId() == education){
				education_str = info.getChooseName();
				break;
			}
		}
		return education_str;
	}
	
	/**
	 * This is the same first-match lookup as initPersonalEducation, run over the faith list. The
	 * income, emotion, marry, children, drink, smoke and constellation methods below repeat this
	 * pattern exactly and differ only in which FilterUtil list they scan.
	 */
	public static String initPersonalFaith(int faith,boolean isSpouse){
		String faith_str = "未填写";
		
		List<ChooseItemBean> list = FilterUtil.getFaithList(isSpouse);
		for(ChooseItemBean info : list){
			if(info.getChooseId() == faith){
				faith_str = info.getChooseName();
				break;
			}
		}
		return faith_str;
	}
	
	public static String initPersonalIncome(int income,boolean isSpouse){
		String income_str = "未填写";
		
		List<ChooseItemBean> list = FilterUtil.getIncomeList(isSpouse);
		for(ChooseItemBean info : list){
			if(info.getChooseId() == income){
				income_str = info.getChooseName();
				break;
			}
		}
		return income_str;
	}
	
	public static String initPersonalEmotion(int emotion,boolean isSpouse){
		String emotion_str = "未填写";
		
		List<ChooseItemBean> list = FilterUtil.getEmotionList(isSpouse);
		for(ChooseItemBean info : list){
			if(info.getChooseId() == emotion){
				emotion_str = info.getChooseName();
				break;
			}
		}
		return emotion_str;
	}
	
	public static String initPersonalMarry(int marry,boolean isSpouse){
		String marry_str = "未填写";
		
		// The marry lookup scans the marry-date list, so its ids are matched against those options
		// and not the emotion options.
		List<ChooseItemBean> list = FilterUtil.getMarryDateList(isSpouse);
		for(ChooseItemBean info : list){
			if(info.getChooseId() == marry){
				marry_str = info.getChooseName();
				break;
			}
		}
		return marry_str;
	}
	
	public static String initPersonalChildren(int children,boolean isSpouse){
		String children_str = "未填写";
		
		List<ChooseItemBean> list = FilterUtil.getChildList(isSpouse);
		for(ChooseItemBean info : list){
			if(info.getChooseId() == children){
				children_str = info.getChooseName();
				break;
			}
		}
		return children_str;
	}
	
	public static String initPersonalDrink(int drink,boolean isSpouse){
		String drink_str = "未填写";
		
		List<ChooseItemBean> list = FilterUtil.getDrinkList(isSpouse);
		for(ChooseItemBean info : list){
			if(info.getChooseId() == drink){
				drink_str = info.getChooseName();
				break;
			}
		}
		return drink_str;
	}
	
	public static String initPersonalSmoke(int smoke,boolean isSpouse){
		String smoke_str = "未填写";
		
		List<ChooseItemBean> list = FilterUtil.getSmokeList(isSpouse);
		for(ChooseItemBean info : list){
			if(info.getChooseId() == smoke){
				smoke_str = info.getChooseName();
				break;
			}
		}
		return smoke_str;
	}

	public static String initPersonalConstellation(int senstellation,boolean isSpouse){
		String constellation = "未填写";
		
		List<ChooseItemBean> list = FilterUtil.getConstellationList(isSpouse);
		for(ChooseItemBean info : list){
			if(info.getChooseId() == senstellation){
				constellation = info.getChooseName();
				break;
			}
		}
		return constellation;
	}

	/**
	 * The result is "province-city" only when both parts are non-empty; otherwise it is the empty
	 * string. For example, ("A","B") gives "A-B" and ("A","") gives "".
	 */
	public static String initPersonalRulesAddress(String province,String city){
		StringBuffer address = new StringBuffer();
		
		if(!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city)){
			address.append(province);
			address.append("-");
			address.append(city);
		}else{
			return "";
		}
		
		return address.toString();
	}
	
	/**
	 * Both province and city must be non-empty, or the result is "". When the city equals the
	 * province, or contains 辖区 or 县, the city is dropped; a non-empty area is always appended. For
	 * example, ("P","P","Z") gives "P-Z" and ("P","C","") gives "P-C".
	 */
	public static String initPersonalAddress(String province,String city,String area){
		StringBuffer address = new StringBuffer();
		
		if(!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city)){
			address.append(province);
			if(!TextUtils.isEmpty(city)){
				if(!TextUtils.equals(province, city) && !city.contains("辖区") && !city.contains("县")){
					address.append("-");
					address.append(city);
				}
			}
			if(!TextUtils.isEmpty(area)){
				address.append("-");
				address.append(area);
			}
		}else{
			return "";
		}
		
		return address.toString();
	}
	
	/**
	 * There is no province part here. The city is kept only when it is non-empty and lacks 辖区 and
	 * 县. The dash is written only if the city was appended, so ("", "Z") gives "Z", and when both
	 * are empty the result is "".
	 */
	public static String initPersonalAddress(String city, String area){
		StringBuffer address = new StringBuffer();
		
		if(!TextUtils.isEmpty(city) && !city.contains("辖区") && !city.contains("县")){
			address.append(city);
		}
		if(!TextUtils.isEmpty(area)){
			if(address.length()>0){
				address.append("-");
			}
			address.append(area);
		}
		
		return address.toString();
	}
	
	/**
	 * This uses the same city filtering as the three-argument initPersonalAddress, but it joins
	 * with "·" and puts no guard on the province, so the province is always appended first. For
	 * example, ("P","C","Z") gives "P·C·Z" and ("P","P","") gives "P".
	 */
	public static String initPersonalLabelAddress(String province,String city,String area){
		StringBuffer address = new StringBuffer();
		
		address.append(province);
		if(!TextUtils.isEmpty(city)){
			if(!TextUtils.equals(province, city) && !city.contains("辖区") && !city.contains("县")){
				address.append("·");
				address.append(city);
			}
		}
		if(!TextUtils.isEmpty(area)){
			address.append("·");
			address.append(area);
		}
		
		return address.toString();
	}

	/**
	 * The age is always written first with the 岁 suffix. Income, education and position then
	 * follow, each prefixed with "/" and each included only when it resolves. For example, age 28
	 * with unmatched income, education E and position "X" gives "28岁/E/X". Each lookup runs twice:
	 * once for the test and once for the append.
	 */
	public static String initPersonalDetail(int age,int income,int education,String position,boolean isSpouse){
		StringBuffer buffer = new StringBuffer();
		buffer.append(age +"岁");
		if(!TextUtils.equals(initPersonalIncome(income,isSpouse), "未填写")){
			buffer.append("/"+initPersonalIncome(income,isSpouse));
		}
		if(!TextUtils.equals(initPersonalEducation(education, isSpouse), "未填写")){
			buffer.append("/"+initPersonalEducation(education, isSpouse));
		}
		if(!TextUtils.isEmpty(position)){
			buffer.append("/"+position);
		}
		return buffer.toString();
	}
	
	/**
	 * The slash is written only when income already produced text, so a missing income gives just
	 * the position, and when both are missing the result is "".
	 */
	public static String initPersonalDetail(int income,String position,boolean isSpouse){
		StringBuffer buffer = new StringBuffer();
		if(!TextUtils.equals(initPersonalIncome(income,isSpouse), "未填写")){
			buffer.append(initPersonalIncome(income,isSpouse));
		}
		if(!TextUtils.isEmpty(position)){
			if(buffer.length()>0){
				buffer.append("/");
			}
			buffer.append(position);
		}
		return buffer.toString();
	}
	
	/**
	 * The province is prepended only when it equals the city, when the city is exactly 市辖区, or
	 * when the city contains 县; the city follows after " · ". The city is dereferenced whenever
	 * the first two tests fail, so it must be non-null in that case. For example, ("P","Q") gives
	 * "Q" and ("P","P") gives "P · P".
	 */
	public static String initPersonalRecommendLocation(String province,String city){
		StringBuffer buffer = new StringBuffer();
		if(TextUtils.equals(province, city) || TextUtils.equals("市辖区", city) || city.contains("县")){
			buffer.append(province);
		}
		if(buffer.length()>0){
			buffer.append(" · ");
		}
		buffer.append(city);
		return buffer.toString();
	}
	
	public static String initPersonalXinDongDetail(int age,int education,boolean isSpouse){
		StringBuffer buffer = new StringBuffer();
		// A non-positive age is treated as unknown and skipped.
		if(age > 0){
			buffer.append(age +"岁");
		}
		if(!TextUtils.equals(initPersonalEducation(education,isSpouse), "未填写")){
			buffer.append(" | "+initPersonalEducation(education,isSpouse));
		}
		
		return buffer.toString();
	}
	
	/**
	 * Age, height and education are each added only when they are positive or resolved, and height
	 * and education are prefixed with " · ". For example, 25, 170 and education E give "25岁 ·
	 * 170cm · E".
	 */
	public static String initPersonalRecommendDetail(int age,int height,int education,boolean isSpouse){
		StringBuffer buffer = new StringBuffer();
		if(age > 0){
			buffer.append(age +"岁");
		}
		if(height > 0){
			buffer.append(" · "+height+"cm");
		}
		if(!TextUtils.equals(initPersonalEducation(education,isSpouse), "未填写")){
			buffer.append(" · "+initPersonalEducation(education,isSpouse));
		}
		
		return buffer.toString();
	}
	
	/**
	 * Tags are built in this order: emotion, age, height, constellation, weight, education,
	 * address, position, income, marry date, children, faith, smoke, drink. Every lookup uses
	 * isSpouse false. An unresolved code or a non-positive number leaves no entry, so the list
	 * length varies with how complete the profile is.
	 */
	public static List<String> initPersonalNormalList(UserInfo userInfo) {
		List<String> list = new ArrayList<String>();
		
		if(!TextUtils.equals(initPersonalEmotion(userInfo.getMarredType(), false), "未填写")){
			list.add(initPersonalEmotion(userInfo.getMarredType(), false));
		}
		// The age is derived from the birthday, parsed with the "yyyy-MM-dd" pattern, and computed
		// twice: once to test that it is positive and once to build the text.
		if(DateTimeUtils.getAgeFormatTime(userInfo.getBirthday(), "yyyy-MM-dd") > 0){
			list.add(DateTimeUtils.getAgeFormatTime(userInfo.getBirthday(), "yyyy-MM-dd")+"岁");
		}
		if(userInfo.getHeight() > 0){
			list.add(userInfo.getHeight()+"cm");
		}
		if(!TextUtils.equals(initPersonalConstellation(userInfo.getConstelId(), false), "未填写")){
			list.add(initPersonalConstellation(userInfo.getConstelId(), false));
		}
		if(userInfo.getWeight() > 0){
			list.add(userInfo.getWeight()+"kg");
		}
		if(!TextUtils.equals(initPersonalEducation(userInfo.getEduType(), false), "未填写")){
			list.add(initPersonalEducation(userInfo.getEduType(), false));
		}
		// The three-argument address form returns "" unless both province and city are set, and in
		// that case the address tag is skipped.
		if(!TextUtils.isEmpty(initPersonalAddress(userInfo.getProvince(), userInfo.getCity(), userInfo.getArea()))){
			list.add(initPersonalAddress(userInfo.getProvince(), userInfo.getCity(), userInfo.getArea()));
		}
		if(!TextUtils.isEmpty(userInfo.getPositionName())){
			list.add(userInfo.getPositionName());
		}
		if(!TextUtils.equals(initPersonalIncome(userInfo.getIncomeType(), false), "未填写")){
			// Income and faith carry a label prefix, and children carries a 子女 suffix, because the
			// bare option names would not identify the field on their own.
			list.add("年收入: "+initPersonalIncome(userInfo.getIncomeType(), false));
		}
		if(!TextUtils.equals(initPersonalMarry(userInfo.getMarredDateType(), false), "未填写")){
			list.add(initPersonalMarry(userInfo.getMarredDateType(), false));
		}
		if(!TextUtils.equals(initPersonalChildren(userInfo.getHasChild(), false), "未填写")){
			list.add(initPersonalChildren(userInfo.getHasChild(), false)+"子女");
		}
		if(!TextUtils.equals(initPersonalFaith(userInfo.getFaith(), false), "未填写")){
			list.add("信仰: "+initPersonalFaith(userInfo.getFaith(), false));
		}
		if(!TextUtils.equals(initPersonalSmoke(userInfo.getSmoke(), false), "未填写")){
			list.add(initPersonalSmoke(userInfo.getSmoke(), false));
		}
		if(!TextUtils.equals(initPersonalDrink(userInfo.getDrink(), false), "未填写")){
			list.add(initPersonalDrink(userInfo.getDrink(), false));
		}
		return list;
	}
	
	/**
	 * This follows the same sequence and rules as the UserInfo overload, except that the age is
	 * read directly from getAge instead of being derived from a birthday string.
	 */
	public static List<String> initPersonalNormalList(MemberInfo userInfo) {
		List<String> list = new ArrayList<String>();
		
		if(!TextUtils.equals(initPersonalEmotion(userInfo.getMarredType(), false), "未填写")){
			list.add(initPersonalEmotion(userInfo.getMarredType(), false));
		}
		if(userInfo.getAge() > 0){
			list.add(userInfo.getAge()+"岁");
		}
		if(userInfo.getHeight() > 0){
			list.add(userInfo.getHeight()+"cm");
		}
		if(!TextUtils.equals(initPersonalConstellation(userInfo.getConstelId(), false), "未填写")){
			list.add(initPersonalConstellation(userInfo.getConstelId(), false));
		}
		if(userInfo.getWeight() > 0){
			list.add(userInfo.getWeight()+"kg");
		}
		if(!TextUtils.equals(initPersonalEducation(userInfo.getEduType(), false), "未填写")){
			list.add(initPersonalEducation(userInfo.getEduType(), false));
		}
		if(!TextUtils.isEmpty(initPersonalAddress(userInfo.getProvince(), userInfo.getCity(), userInfo.getArea()))){
			list.add(initPersonalAddress(userInfo.getProvince(), userInfo.getCity(), userInfo.getArea()));
		}
		if(!TextUtils.isEmpty(userInfo.getPositionName())){
			list.add(userInfo.getPositionName());
		}
		if(!TextUtils.equals(initPersonalIncome(userInfo.getIncomeType(), false), "未填写")){
			list.add("年收入: "+initPersonalIncome(userInfo.getIncomeType(), false));
		}
		if(!TextUtils.equals(initPersonalMarry(userInfo.getMarredDateType(), false), "未填写")){
			list.add(initPersonalMarry(userInfo.getMarredDateType(), false));
		}
		if(!TextUtils.equals(initPersonalChildren(userInfo.getHasChild(), false), "未填写")){
			list.add(initPersonalChildren(userInfo.getHasChild(), false)+"子女");
		}
		if(!TextUtils.equals(initPersonalFaith(userInfo.getFaith(), false), "未填写")){
			list.add("信仰: "+initPersonalFaith(userInfo.getFaith(), false));
		}
		if(!TextUtils.equals(initPersonalSmoke(userInfo.getSmoke(), false), "未填写")){
			list.add(initPersonalSmoke(userInfo.getSmoke(), false));
		}
		if(!TextUtils.equals(initPersonalDrink(userInfo.getDrink(), false), "未填写")){
			list.add(initPersonalDrink(userInfo.getDrink(), false));
		}
		return list;
	}
	
	/**
	 * This builds a shorter tag set with no emotion, constellation, marry, children, faith, smoke
	 * or drink entries. It uses the two-argument address form, so a missing province does not
	 * suppress the location. Income appears without the label prefix the other overloads add.
	 */
	public static List<String> initPersonalNormalList(FilterListBean userInfo) {
		List<String> list = new ArrayList<String>();
		
		if(userInfo.getAge() > 0){
			list.add(userInfo.getAge()+"岁");
		}
		if(userInfo.getHeight() > 0){
			list.add(userInfo.getHeight()+"cm");
		}
		if(userInfo.getWeight() > 0){
			list.add(userInfo.getWeight()+"kg");
		}
		if(!TextUtils.equals(initPersonalEducation(userInfo.getEduType(), false), "未填写")){
			list.add(initPersonalEducation(userInfo.getEduType(), false));
		}
		if(!TextUtils.isEmpty(initPersonalAddress(userInfo.getCity(), userInfo.getArea()))){
			list.add(initPersonalAddress(userInfo.getCity(), userInfo.getArea()));
		}
		if(!TextUtils.isEmpty(userInfo.getPositionName())){
			list.add(userInfo.getPositionName());
		}
		if(!TextUtils.equals(initPersonalIncome(userInfo.getIncomeType(), false), "未填写")){
			list.add(initPersonalIncome(userInfo.getIncomeType(), false));
		}
		return list;
	}
	
	/**
	 * This builds labelled requirement lines for a partner, with every lookup passing isSpouse
	 * true, so labels come from the spouse variants of the option lists.
	 */
	public static List<String> initPersonalRulesList(SpouseBean spouseBean){
		List<String> list = new ArrayList<String>();
		
		if(!TextUtils.equals(initPersonalEmotion(spouseBean.getMarredType(),true), "未填写")){
			list.add("婚姻状况："+initPersonalEmotion(spouseBean.getMarredType(),true));
		}
		
		// A minimum of 0 paired with a maximum of 999 means no limit and is shown as 不限. Any other
		// pair is shown only when both bounds are positive, so min 0 with max 30 yields no age
		// line at all, while 22 and 30 give "年龄：22-30岁". Height and weight follow the same rule.
		if(spouseBean.getMinAge() == 0 && spouseBean.getMaxAge() == 999){
			list.add("年龄：不限");
		}else{
			if(spouseBean.getMinAge() > 0 && spouseBean.getMaxAge() > 0){
				list.add("年龄："+spouseBean.getMinAge() +"-"+spouseBean.getMaxAge()+"岁");
			}
		}
		if(spouseBean.getMinHeight() == 0 && spouseBean.getMaxHeight() == 999){
			list.add("身高：不限");
		}else{
			if(spouseBean.getMinHeight() > 0 && spouseBean.getMaxHeight() > 0){
				list.add("身高："+spouseBean.getMinHeight() +"-"+spouseBean.getMaxHeight()+"cm");
			}
		}
		if(spouseBean.getMinWeight() == 0 && spouseBean.getMaxWeight() == 999){
			list.add("体重：不限");
		}else{
			if(spouseBean.getMinWeight() > 0 && spouseBean.getMaxWeight() > 0){
				// The weight range is written as bare numbers with no unit suffix, for example
				// "体重：50-60".
				list.add("体重："+spouseBean.getMinWeight() +"-"+spouseBean.getMaxWeight());
			}
		}
		
		if(!TextUtils.equals(initPersonalEducation(spouseBean.getEduType(),true), "未填写")){
			list.add("学历："+initPersonalEducation(spouseBean.getEduType(),true));
		}
		// The location line is added only when both province and city are present, because the
		// three-argument address form returns "" otherwise.
		if(!TextUtils.isEmpty(initPersonalAddress(spouseBean.getProvince(), spouseBean.getCity(), spouseBean.getArea()))){
			list.add("所在地："+initPersonalAddress(spouseBean.getProvince(), spouseBean.getCity(), spouseBean.getArea()));
		}
		if(!TextUtils.equals(initPersonalIncome(spouseBean.getIncomeType(),true), "未填写")){
			list.add("年收入: "+initPersonalIncome(spouseBean.getIncomeType(),true));
		}
		if(!TextUtils.equals(initPersonalMarry(spouseBean.getMarredDateType(),true), "未填写")){
			list.add("期望结婚时间："+initPersonalMarry(spouseBean.getMarredDateType(),true));
		}
		if(!TextUtils.equals(initPersonalChildren(spouseBean.getHasChild(),true), "未填写")){
			// The children line has no label prefix, only the 子女 suffix after the option name.
			list.add(initPersonalChildren(spouseBean.getHasChild(),true)+"子女");
		}
		if(!TextUtils.equals(initPersonalFaith(spouseBean.getFaith(),true), "未填写")){
			list.add("信仰: "+initPersonalFaith(spouseBean.getFaith(),true));
		}
		if(!TextUtils.equals(initPersonalSmoke(spouseBean.getSmoke(),true), "未填写")){
			list.add("吸烟："+initPersonalSmoke(spouseBean.getSmoke(),true));
		}
		if(!TextUtils.equals(initPersonalDrink(spouseBean.getDrink(),true), "未填写")){
			list.add("饮酒："+initPersonalDrink(spouseBean.getDrink(),true));
		}
		
		return list;
	}
	
	/**
	 * This produces the same lines in the same order and under the same conditions as
	 * initPersonalRulesList. The only difference is that the weight range carries a kg suffix.
	 */
	public static List<String> initEditorPersonalRulesList(SpouseBean spouseBean){
		List<String> list = new ArrayList<String>();
		
		if(!TextUtils.equals(initPersonalEmotion(spouseBean.getMarredType(),true), "未填写")){
			list.add("婚姻状况："+initPersonalEmotion(spouseBean.getMarredType(),true));
		}
		
		if(spouseBean.getMinAge() == 0 && spouseBean.getMaxAge() == 999){
			list.add("年龄：不限");
		}else{
			if(spouseBean.getMinAge() > 0 && spouseBean.getMaxAge() > 0){
				list.add("年龄："+spouseBean.getMinAge() +"-"+spouseBean.getMaxAge()+"岁");
			}
		}
		if(spouseBean.getMinHeight() == 0 && spouseBean.getMaxHeight() == 999){
			list.add("身高：不限");
		}else{
			if(spouseBean.getMinHeight() > 0 && spouseBean.getMaxHeight() > 0){
				list.add("身高："+spouseBean.getMinHeight() +"-"+spouseBean.getMaxHeight()+"cm");
			}
		}
		if(spouseBean.getMinWeight() == 0 && spouseBean.getMaxWeight() == 999){
			list.add("体重：不限");
		}else{
			if(spouseBean.getMinWeight() > 0 && spouseBean.getMaxWeight() > 0){
				list.add("体重："+spouseBean.getMinWeight() +"-"+spouseBean.getMaxWeight()+"kg");
			}
		}
		
		if(!TextUtils.equals(initPersonalEducation(spouseBean.getEduType(),true), "未填写")){
			list.add("学历："+initPersonalEducation(spouseBean.getEduType(),true));
		}
		if(!TextUtils.isEmpty(initPersonalAddress(spouseBean.getProvince(), spouseBean.getCity(), spouseBean.getArea()))){
			list.add("所在地："+initPersonalAddress(spouseBean.getProvince(), spouseBean.getCity(), spouseBean.getArea()));
		}
		if(!TextUtils.equals(initPersonalIncome(spouseBean.getIncomeType(),true), "未填写")){
			list.add("年收入: "+initPersonalIncome(spouseBean.getIncomeType(),true));
		}
		if(!TextUtils.equals(initPersonalMarry(spouseBean.getMarredDateType(),true), "未填写")){
			list.add("期望结婚时间："+initPersonalMarry(spouseBean.getMarredDateType(),true));
		}
		if(!TextUtils.equals(initPersonalChildren(spouseBean.getHasChild(),true), "未填写")){
			list.add(initPersonalChildren(spouseBean.getHasChild(),true)+"子女");
		}
		if(!TextUtils.equals(initPersonalFaith(spouseBean.getFaith(),true), "未填写")){
			list.add("信仰: "+initPersonalFaith(spouseBean.getFaith(),true));
		}
		if(!TextUtils.equals(initPersonalSmoke(spouseBean.getSmoke(),true), "未填写")){
			list.add("吸烟："+initPersonalSmoke(spouseBean.getSmoke(),true));
		}
		if(!TextUtils.equals(initPersonalDrink(spouseBean.getDrink(),true), "未填写")){
			list.add("饮酒："+initPersonalDrink(spouseBean.getDrink(),true));
		}
		
		return list;
	}
	
	/**
	 * The constellation comes first when it resolves, then " N岁" for a positive age, then " ID:"
	 * plus the id when the id is non-empty. For example, constellation C, age 30 and id "7" give
	 * "C 30岁 ID:7".
	 */
	public static String initPersonalDesc(int constellationId,int age,String id){
		StringBuffer buffer = new StringBuffer();
		
		if(!TextUtils.equals(initPersonalConstellation(constellationId, false), "未填写")){
			buffer.append(initPersonalConstellation(constellationId, false));
		}
		if(age > 0){
			buffer.append(" "+ age +"岁");
		}
		
		if(!TextUtils.isEmpty(id)){
			buffer.append(" ID:"+ id);
		}
		
		return buffer.toString();
	}
	
	public static String initPersonalChatDesc(int height,int incomeId){
		StringBuffer buffer = new StringBuffer();
		
		if(height > 0){
			buffer.append(height+"cm");
		}
		if(!TextUtils.equals(initPersonalIncome(incomeId, false), "未填写")){
			buffer.append(" | "+initPersonalIncome(incomeId, false));
		}
		
		return buffer.toString();
	}
	
	/**
	 * Builds the extra info as a JSON string of PersonalExtraInfo.
	 */
	public static String initPersonalExtraJson(int age,String info,int vip,int car,int superLike){
		// The age and info text are joined by " | " only when both are present. For example, 24
		// and "X" give "24岁 | X", 0 and "X" give "X", and 0 and "" leave the info empty.
		StringBuffer buffer = new StringBuffer();
		
		if(age > 0){
			buffer.append(age +"岁");
		}
		if(!TextUtils.isEmpty(info)){
			if(buffer.length()>0){
				buffer.append(" | " + info);
			}else{
				buffer.append(info);
			}
		}
		
		// The vip, superLike and car values are copied onto the bean unchanged, and the joined
		// text becomes its info. The returned string is whatever GsonUtil.gsonString produces for
		// that bean, so field names in the output follow PersonalExtraInfo's serialization.
		PersonalExtraInfo extraInfo = new PersonalExtraInfo();
		extraInfo.setVip(vip);
		extraInfo.setSuperLike(superLike);
		extraInfo.setCarVerify(car);
		extraInfo.setInfo(buffer.toString());
		
		return GsonUtil.gsonString(extraInfo);
	}
}
