precision mediump float;

uniform float uOpacity;
uniform sampler2D uTexture;

varying vec2 vTextureCoord;

// Classic sepia tone matrix.
void main() {
	vec4 src = texture2D(uTexture, vTextureCoord);
	vec3 sepia = vec3(
		dot(src.rgb, vec3(0.393, 0.769, 0.189)),
		dot(src.rgb, vec3(0.349, 0.686, 0.168)),
		dot(src.rgb, vec3(0.272, 0.534, 0.131)));
	gl_FragColor = vec4(mix(src.rgb, min(sepia, vec3(1.0)), uOpacity), src.a);
}
