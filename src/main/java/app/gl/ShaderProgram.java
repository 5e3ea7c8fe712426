/*
 * Wraps a GL program handle. The two source-taking constructors build the program, either from a
 * vertex and fragment pair through GlUtils or from one compute shader compiled, attached and
 * linked here, and then call the onProgramLinked hook. After that, use() makes the program
 * current. The uniform setters look locations up by name on every call. release() deletes the
 * handle and resets it to zero.
 */
package app.gl;

import android.opengl.GLES31;

import app.util3.Logger2;
import render.GlUtils;

public class ShaderProgram {
	/**
	 * Zero means there is no usable program; release() and the compute path both depend on this
	 * value.
	 */
	public int programId;

	/**
	 * Empty hook that runs at the end of both source-taking constructors, even when programId is
	 * 0. An override runs before subclass field initializers.
	 */
	public void onProgramLinked() {
	}

	public ShaderProgram() {
		this.programId = 0;
	}

	/**
	 * @param vs vertex shader
	 * @param fs fragment shader
	 */
	public ShaderProgram(String vs, String fs) {
		programId = GlUtils.createProgram(vs, fs);
		onProgramLinked();
	}

	/**
	 * In the compute path, programId first holds the shader handle. At the end it is replaced by
	 * the linked program handle, or by 0 if linking failed.
	 */
	public ShaderProgram(String fs) {
		programId = GlUtils.loadShader(GLES31.GL_COMPUTE_SHADER, fs);
		if (programId == 0) {
			Logger2.log("Could not create shader");
		} else {
			int localProgId = GLES31.glCreateProgram();
			GlUtils.checkGlError("glCreateProgram");

			if (localProgId == 0) {
				Logger2.log("Could not create program");
			}

			GLES31.glAttachShader(localProgId, programId);
			GlUtils.checkGlError("glAttachShader");

			GLES31.glLinkProgram(localProgId);
			int[] linkStatus = new int[1];
			GLES31.glGetProgramiv(localProgId, GLES31.GL_LINK_STATUS, linkStatus, 0);
			// If linking fails, the program is deleted and the local handle becomes 0, so the
			// object ends with programId 0.
			if (linkStatus[0] != GLES31.GL_TRUE) {
				Logger2.log("Could not link program: ");
				Logger2.log(GLES31.glGetProgramInfoLog(localProgId));
				GLES31.glDeleteProgram(localProgId);
				localProgId = 0;
			}
			GLES31.glDetachShader(localProgId, programId);
			GLES31.glDeleteShader(programId);
			programId = localProgId;
		}
		onProgramLinked();
	}

	public final void release() {
		// The guard skips the GL call for handle 0, and the reset makes a second release() do
		// nothing.
		if (programId > 0) {
			GLES31.glDeleteProgram(programId);
			programId = 0;
		}
	}

	public final void use() {
		GLES31.glUseProgram(programId);
	}

	public final int getAttributeLocation(String name) {
		return GLES31.glGetAttribLocation(programId, name);
	}

	public final int getUniformLocation(String name) {
		return GLES31.glGetUniformLocation(programId, name);
	}

	/**
	 * glUniform writes to whichever program is current, so use() must be called on this program
	 * first.
	 */
	public final void setUniform1f(float val, String name) {
		GLES31.glUniform1f(getUniformLocation(name), val);
		GlUtils.checkGlError("glUniform1f");
	}

	public final void setUniformMatrix4(String name, float[] mat) {
		GLES31.glUniformMatrix4fv(GLES31.glGetUniformLocation(programId, name), 1, false, mat, 0);
		GlUtils.checkGlError("glUniformMatrix4fv");
	}

	public final void bindTexture(String name, int slot, int textureId) {
		// The slot is an offset from GL_TEXTURE0. For example, slot 2 binds the texture on unit
		// GL_TEXTURE2 and sets the named sampler uniform to 2.
		GLES31.glActiveTexture(GLES31.GL_TEXTURE0 + slot);
		GLES31.glBindTexture(GLES31.GL_TEXTURE_2D, textureId);
		GlUtils.checkGlError("glBindTexture");

		GLES31.glUniform1i(GLES31.glGetUniformLocation(programId, name), slot);
		GlUtils.checkGlError("glUniform1i");
	}
}
