/*
 * Supplies Android InputFilters for EditText fields: a letters-and-CJK filter, a CJK-only filter
 * and length limits. Each character filter returns an empty string to reject the whole insertion,
 * or null to accept it unchanged. In the combined array, the character filter runs before the
 * length cap.
 */
package com.galvalio.common.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * EditText文字过滤类
 * 
 * 
 */
public class EditTextFilter {

	public static InputFilter[] getInputFilter(){
		return new InputFilter[]{
				new InputFilter() {		
			@Override
			public CharSequence filter(CharSequence source, int start, int end,
					Spanned dest, int dstart, int dend) {
				//不匹配的返回空字符串，否则返回null
				Pattern pattern = Pattern.compile("[a-zA-Z\u4E00-\u9FA5]+");
				// Matches the whole of source, not just start..end. A single digit or space
				// rejects the entire insertion. Empty source, as on deletion, fails the + match,
				// and returning "" leaves that deletion as it is.
				Matcher matcher = pattern.matcher(source.toString());
				if (!matcher.matches()) {
					return "";
				}
				return null;
			}
		}
		};
	}
	
    /**
     * 设置字符长度
     * @param length
     * @return
     */
    public static InputFilter getLengthFilter(int length){
        return new InputFilter.LengthFilter(length);
    }
	
    /**
     * 
     * 中文过滤类
     * @return
     */
	public static InputFilter getChineseInputFilter() {
		return new InputFilter() {
			@Override
			public CharSequence filter(CharSequence source, int start, int end,
					Spanned dest, int dstart, int dend) {
				// The class also admits digits and '|'. The loop below then requires each inserted
				// character to be in a CJK or punctuation block, so letters and digits are still
				// rejected.
				Pattern pattern = Pattern.compile("[a-zA-Z0-9|\u4E00-\u9FA5]+");
				Matcher matcher = pattern.matcher(source.toString());
				if (!matcher.matches()) {
					return "";
				}else{
					for (int i = start; i < end; i++) {
						if (!isChinese(source.charAt(i))) {
							return "";
						}
					}
				}
				return null;
			}
		};
	}		
	
	public static boolean isChinese(char a) {
		Character.UnicodeBlock block = Character.UnicodeBlock.of(a);
		// Besides the CJK ideograph blocks, this accepts general punctuation, CJK symbols and
		// punctuation, and half-width and full-width forms.
		return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
				|| block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
				|| block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
				|| block == Character.UnicodeBlock.GENERAL_PUNCTUATION
				|| block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
				|| block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
	}
	
	/**
	 * 中文，指定长度
	 * @param length
	 * @return
	 */
	public static InputFilter[] initChineseAndLengthFilter(int length){
		// The character filter comes first in the array, so the length cap applies to text that
		// has already passed it.
		return new InputFilter[]{
				getChineseInputFilter(),
				getLengthFilter(length)
				};
	}
	
	/**
	 * 指定长度
	 * @param length
	 * @return
	 */
	public static InputFilter[] initLengthFilter(int length){
		return new InputFilter[]{
				getLengthFilter(length)
				};
	}
}
