/*
 * Checks how the factory treats posts. A multipart post that names a boundary must reach the
 * delegate wrapped, so that its form fields read as request parameters and its file part decodes
 * into an upload component. A multipart post without a boundary, and a URL-encoded post, must
 * reach the delegate unchanged. The create helper builds a mock request with a fixed content type
 * and body, and a delegate that records in seen the request it receives and builds a mock context
 * around it. Assertions then read either that context's parameters or the class of seen.
 */
package com.ibm.ram.repository.web.jsf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.ibm.faces.component.html.HtmlFileupload;
import com.ibm.faces.fileupload.util.ContentElement;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.faces.context.FacesContext;
import javax.faces.context.FacesContextFactory;
import javax.faces.lifecycle.Lifecycle;

import org.apache.myfaces.test.base.junit4.AbstractJsfTestCase;
import org.apache.myfaces.test.mock.MockExternalContext;
import org.apache.myfaces.test.mock.MockFacesContext;
import org.apache.myfaces.test.mock.MockHttpServletRequest;
import org.apache.myfaces.test.mock.MockServletInputStream;
import org.junit.Test;

/**
 * Multipart posts: the factory wraps the request so that its fields are parameters and its files
 * reach the upload fields.
 */
public class RAMAjaxFacesContextFactoryTest extends AbstractJsfTestCase {

	/**
	 * Last request handed to the delegate; an unwrapped request is the anonymous mock subclass
	 * built in create, so its superclass is exactly MockHttpServletRequest.
	 */
	private Object seen;

	private FacesContext create(final String contentType, String body) {
		// The content type comes from the argument, so each test decides whether a boundary is
		// present.
		MockHttpServletRequest post = new MockHttpServletRequest() {
			public String getContentType() {
				return contentType;
			}
		};
		// The body is sent as UTF-8, so the accented title field only round-trips if the multipart
		// parsing decodes it with the same charset.
		post.setInputStream(new MockServletInputStream(new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8))));
		FacesContextFactory delegate = new FacesContextFactory() {
			public FacesContext getFacesContext(Object context, Object request, Object response, Lifecycle lifecycle) {
				seen = request;
				return new MockFacesContext(new MockExternalContext(servletContext, (javax.servlet.http.HttpServletRequest) request, (javax.servlet.http.HttpServletResponse) response));
			}
		};
		// The delegate is called with whatever request the factory passes on, which is how seen
		// shows whether wrapping happened.
		return new RAMAjaxFacesContextFactory(delegate).getFacesContext(servletContext, post, response, lifecycle);
	}

	@Test
	public void multipartFieldsAreParametersAndTheFileReachesTheUploadField() {
		String body = "--XyZ\r\nContent-Disposition: form-data; name=\"title\"\r\n\r\nH\u00e9llo\r\n"
				+ "--XyZ\r\nContent-Disposition: form-data; name=\"upload\"; filename=\"C:\\docs\\a.txt\"\r\nContent-Type: text/plain\r\n\r\nline 1\r\nline 2\r\n"
				+ "--XyZ--\r\n";
		FacesContext context = create("multipart/form-data; boundary=\"XyZ\"", body);
		assertEquals("H\u00e9llo", context.getExternalContext().getRequestParameterMap().get("title"));

		HtmlFileupload upload = new HtmlFileupload();
		upload.setId("upload");
		// The context from the delegate has no view root of its own, so the test context's root is
		// borrowed; the field id "upload" matches the part name.
		context.setViewRoot(facesContext.getViewRoot());
		context.getViewRoot().getChildren().add(upload);
		upload.decode(context);
		ContentElement file = (ContentElement) upload.getSubmittedValue();
		assertEquals("C:\\docs\\a.txt", file.getFileName());
		assertEquals("text/plain", file.getContentType());
		assertEquals("line 1\r\nline 2", new String(file.getContentValue(), StandardCharsets.UTF_8));
	}

	@Test
	public void otherPostsAreNotWrapped() {
		create("multipart/form-data", "");
		// A multipart type with no boundary is passed through as the original anonymous mock.
		assertEquals("no boundary, no wrapper", MockHttpServletRequest.class, seen.getClass().getSuperclass());
		FacesContext context = create("application/x-www-form-urlencoded", "");
		// For a URL-encoded post the context exposes the very request the delegate received.
		assertSame(seen, context.getExternalContext().getRequest());
		assertEquals(MockHttpServletRequest.class, seen.getClass().getSuperclass());
	}
}
