precision mediump float;

uniform mat4 uMVPMatrix;

attribute vec4 aPosition;
attribute vec2 aTextureCoord;

varying vec2 vTextureCoord;

// Same as the minimal vertex shader, but the texture is mirrored vertically.
void main() {
	vTextureCoord = vec2(aTextureCoord.x, 1.0 - aTextureCoord.y);
	gl_Position = uMVPMatrix * aPosition;
}
