/*
 * Inserts a Unicode left-to-right mark before each opening bracket of a string, but only when the
 * string contains characters that need bidirectional handling. Any other string is returned as the
 * same object. A private helper finds the next '[' or '(' at or after a start position.
 */
package com.ibm.ram.internal.rich.core.util;

import java.text.Bidi;

/**
 * Bidi utility functions
 */
public class BidiUtilities {
	
	/**
	 * Returns the index to the next left square or parenthesis bracket in a string.
	 * @param text  The string to search
	 * @param from  The index of the previous result plus 2, or -1 for first search 
	 * @return The index to the next left bracket (square or parenthesis) character in the string if found,
	 * otherwise, return -1.
	 */
	private static int findNextLeftBracket(String text, int from) {
		// -1 is the not-found result, and it is also what null text returns.
		int index = -1;
		if(text != null) {
			// search the next left square bracket
			index = (from < 0) ? (text.indexOf('[')) : (text.indexOf('[', from));
			
			// if no left square bracket, search the next left parenthesis bracket
			if(index < 0) {
				// This is reached only when no '[' remains from the start point, so while any '['
				// is left, '(' positions are not reported.
				index = (from < 0) ? (text.indexOf('(')) : (text.indexOf('(', from));				
			}
		}
		return index;
	}		
	
	/**
	 * This utility looks for a bracket ('[' or '(') in a StyledText string, and adds a UNICODE Left-to-Right Mark (LRM) character ('&#x200E;') 
	 * before it to avoid the confusion caused by the bracket in a RTL language.
	 * To improve efficiency, the function only works for a string that requires BIDI support. If the string
	 * contains no BIDI character, the same string object is returned.      
	 * Note: if there is no bracket in a string or the string does not contain any BIDI character, 
	 *        the same string is returned and no append (Left-to-Right Mark) is performed.
	 * @param text   The string to be added UNICODE Left-to-Right Mark before a bracket character inside the string                                                                                            
	 * @return a BIDI compliant string 
	 */
	public static String makeBidiCompliant (String text) {	
		
		// only if BIDI script is in play, we need to consider to add 'Left-to-Right Mark' character
		//
		// for better efficiency, the check for  'Bidi.requiresBidi(text.toCharArray(), 0, text.length()) first,
		// which converts the string and performs follow-up checking every character within
		if (Bidi.requiresBidi(text.toCharArray(), 0, text.length())) {
			// Passing -1 makes the first search cover the whole string.
			int bracketIndex = findNextLeftBracket(text, -1);
			while(bracketIndex > -1) {
				// create a string with UNICODE Left-to-Right marker before the found bracket
				text = text.substring(0, bracketIndex) + "\u200E" + text.substring(bracketIndex);
				// Inserting one character moves the found bracket to bracketIndex + 1, so
				// searching from bracketIndex + 2 starts just past it and never marks the same
				// bracket twice. For example, "a[b]" finds '[' at 1. After the insert, '[' sits at
				// 2, and the next search starts at 3.
				bracketIndex = findNextLeftBracket(text, bracketIndex + 2);
			}
		}	
			
		// The same reference comes back when no bidi character or no bracket is found. Otherwise
		// the result is one character longer for each bracket marked.
		return text;
	}
}
